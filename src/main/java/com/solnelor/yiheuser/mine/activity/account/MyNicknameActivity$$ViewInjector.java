/*
 * Binds MyNicknameActivity's views through ButterKnife's Finder. inject fetches the back arrow,
 * title, nickname input and submit button into the target's fields. Both clickable views forward
 * to target.onClick(View), and reset nulls the four fields.
 */
package com.solnelor.yiheuser.mine.activity.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnelor.yiheuser.R;

public class MyNicknameActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final MyNicknameActivity target, Object source)
  {
    View view;
    view = finder.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onClick'");
    target.mTitleReturn = ((ImageView)view);
    // The back arrow and the submit button share one target method, so onClick must switch on
    // view.getId() to tell them apart.
    view.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View p1)
      {
        target.onClick(p1);
      }
    });
    view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
    target.mTitle = ((TextView)view);
    view = finder.findRequiredView(source, R.id.m_update_nickname, "field 'mUpdateNickname'");
    target.mUpdateNickname = ((EditText)view);
    view = finder.findRequiredView(source, R.id.m_update_nickname_submit, "field 'mUpdateNicknameSubmit' and method 'onClick'");
    target.mUpdateNicknameSubmit = ((Button)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View p1)
      {
        target.onClick(p1);
      }
    });
  }

  /**
   * Clears the fields only; the listeners set in inject stay on their views.
   */
  public static void reset(MyNicknameActivity target)
  {
	target.mTitleReturn = null;
	target.mTitle = null;
	target.mUpdateNickname = null;
	target.mUpdateNicknameSubmit = null;
  }
}
