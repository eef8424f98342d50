/*
 * Runnable that sets the header's second title to the stored subtitle.
 */
package com.wellebex.webgmu;

class WebGMUFragment$5
  implements Runnable
{
  final WebGMUFragment fragment;
  final String subtitle;
  
  WebGMUFragment$5(WebGMUFragment fragment, String subtitle)
  {
    this.fragment = fragment;
    this.subtitle = subtitle;
  }
  
  public void run()
  {
    // getHeader() must not be null by the time this runs.
    this.fragment.getHeader().setSecondTitle(this.subtitle);
  }
}
