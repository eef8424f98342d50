/*
 * Runnable that carries a color string and, when run, hands it to the fragment's pull-background
 * color setter.
 */
package com.wellebex.webgmu;

class WebGMUFragment$10
  implements Runnable
{
  final WebGMUFragment fragment;
  final String color;
  
  WebGMUFragment$10(WebGMUFragment fragment, String color)
  {
    this.fragment = fragment;
    this.color = color;
  }
  
  public void run()
  {
    this.fragment.setPullBackgroundColor(this.color);
  }
}
