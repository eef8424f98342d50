/*
 * Runnable that acts on a string result: "true" calls access$1401 with the header's back button,
 * and any other value does nothing.
 */
package com.wellebex.webgmu;

class WebGMUFragment$7
  implements Runnable
{
  final WebGMUFragment fragment;
  final String result;
  
  WebGMUFragment$7(WebGMUFragment fragment, String result)
  {
    this.fragment = fragment;
    this.result = result;
  }
  
  public void run()
  {
    // Does nothing while the fragment is not visible.
    if (!this.fragment.isVisible()) {
      return;
    }
    // result must be non-null, since equals is called on it.
    if (this.result.equals("true"))
    {
      if (this.fragment.getHeader() != null) {
        WebGMUFragment.access$1401(this.fragment, this.fragment.getHeader().getBackBtn());
      }
    }
    else if (this.result.equals("false"))
    {
      return;
    }
  }
}
