/*
 * Runnable that writes a bind-state label into the activity's bindText and sets its colour.
 * Because it changes a view, it must run on the UI thread.
 */
package com.wellebex.main.activity;

import com.wellebex.main.R;

/**
 * Posted task that shows the bind state text and colours it by value.
 */
class NewPersonalInformationActivityBindTextTask
  implements Runnable
{
  final NewPersonalInformationActivity activity;
  final String text;

  NewPersonalInformationActivityBindTextTask(NewPersonalInformationActivity activity, String text)
  {
    this.activity = activity;
    this.text = text;
  }

  @Override
  public void run()
  {
    // The text is set before any colour check, so the new label always appears, even when its
    // colour is not changed.
    this.activity.bindText.setText(this.text);
    // Black for "绑定", red for "解绑"; any other text keeps its current colour.
    if ("绑定".equals(this.text))
      this.activity.bindText.setTextColor(this.activity.getResources().getColor(R.color.black_ysb));
    // This loop runs at most once: it returns unless the text is "解绑".
    while (!"解绑".equals(this.text))
      return;
    // Only "解绑" reaches this line.
    this.activity.bindText.setTextColor(this.activity.getResources().getColor(R.color.red));
  }
}
