/*
 * Back-button click handler that passes the header's back button to the fragment's
 * onBackButtonClicked, and does nothing when the fragment has no header.
 */
package com.wellebex.webgmu;

import com.wellebex.gmubase.widget.PageBaseActivity;

class WebGMUFragment$18
  implements PageBaseActivity.IBackButtonClick
{
  final WebGMUFragment fragment;
  
  WebGMUFragment$18(WebGMUFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public void onClick()
  {
    if (this.fragment.getHeader() != null) {
      this.fragment.onBackButtonClicked(this.fragment.getHeader().getBackBtn());
    }
  }
}
