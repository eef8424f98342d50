/*
 * Performs one-time setup of the quote module: it loads page configuration from a raw resource,
 * registers GTMainMarketView under a mapping key, and installs the module's event-bus handler.
 */
package com.wellebex.quote.application;

import android.app.Application;

import com.wellebex.business.home.manager.ViewMapping;
import com.wellebex.common.config.PageConfig;
import com.wellebex.common.event.ModuleEventBusRouter;
import com.wellebex.quote.R;
import com.wellebex.quote.eventbus.QuoteEventBusHandler;
import com.wellebex.quote.gtja.GTMainMarketView;

public class QuoteApplication {
	private volatile static boolean initialized = false;
	
	public static void init(Application app){
		// The flag is set only after all three registrations, so repeat calls skip them.
		if(!initialized){
			PageConfig.getInstance(app).loadRawPages(R.raw.quote_page_config);
			ViewMapping.getInstance().register("1-21-31", "行情", GTMainMarketView.class);
			ModuleEventBusRouter.getInstance().registerHandler(new QuoteEventBusHandler());
			initialized = true;
		}
	}

}
