package com.wellebex.business.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The two-choice dialog of the login and account-opening prompts (CenterControlUtils, OpenAccountUtil). */
@RunWith(RobolectricTestRunner.class)
public class AlertDialogTest {

    /** A title set after build, as its setters say, shows on the dialog. */
    @Test
    public void aTitleSetAfterBuildIsShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AlertDialog alert = new AlertDialog(activity).build().setTitle("请选择交易账户");
        alert.show();
        ArrayList<View> found = new ArrayList<View>();
        alert.dialog.getWindow().getDecorView().findViewsWithText(found, "请选择交易账户", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        assertTrue(found.get(0).isShown());
    }
}
