/*
 * Applies the page's answer to a back request: "true" runs back handling on the header's back
 * button, and any other value does nothing.
 */
package com.wellebex.obmbase.util;

class MyWebGMUFragment$4
  implements Runnable
{
  final MyWebGMUFragment fragment;
  final String result;

  MyWebGMUFragment$4(MyWebGMUFragment paramMyWebGMUFragment, String paramString)
  {
    this.fragment = paramMyWebGMUFragment;
    this.result = paramString;
  }

  public void run()
  {
    // If the fragment is no longer visible, the answer is dropped.
    if (!this.fragment.isVisible())
      return;
    if (this.result.equals("true"))
    {
      // Goes to the superclass back handling, not the overridden one
      if (this.fragment.getHeader() != null)
        MyWebGMUFragment.access$301(this.fragment, this.fragment.getHeader().getBackBtn());
    }
    else if (this.result.equals("false"))
      return;
  }
}
