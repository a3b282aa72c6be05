/*
 * Shows a third-party tracking page in a WebView. If the Intent carries "kuaidi_no", that number
 * is posted to the ThirdFind endpoint. The reply is read as JSON, and the first entry of its
 * "data" array is loaded as the page address. Without the extra, no request is made. The return
 * icon finishes the activity either way.
 */
package com.solnelor.yiheuser.mine.activity.order;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.baseactivity.AhView;
import com.solnelor.yiheuser.ahpublic.baseactivity.BaseActivity;
import com.solnelor.yiheuser.utils.http.AsyHttpClicenUtils;
import com.solnelor.yiheuser.utils.http.ExceptionType;
import com.solnelor.yiheuser.utils.http.IUpdateUI;
import com.solnelor.yiheuser.utils.http.operation.Z_RequestParams;
import com.google.gson.JsonIOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@AhView(R.layout.activity_third_find)
public class ThirdFindActivity extends BaseActivity {
	@InjectView(R.id.m_title_return)
	ImageView mTitleReturn;
	@InjectView(R.id.m_title_title)
	TextView mTitle;
	@InjectView(R.id.web_view)
	WebView webView;
	private String html;
	/**
	 * Tracking number sent with the request; a reply overwrites it with its "LogisticCode" value.
	 */
	private String kusidi_no;
	private String ShipperCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
	}

	private void initView() {

        if(getIntent().getStringExtra("kuaidi_no")!=null) {
            kusidi_no = getIntent().getStringExtra("kuaidi_no");
            getData();
        }
		mTitleReturn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mTitle.setText("物流详情");
	}

	private void getData() {
		AsyHttpClicenUtils<String> asy = new AsyHttpClicenUtils<>(this, String.class, new IUpdateUI<String>() {
			@Override
			public void updata(String allData) {
				// The reply is treated as text that may wrap one JSON object, and only the span
				// from the first '{' to the last '}' is parsed. For example, "ok{...}\n" yields
				// "{...}". A reply without such a brace pair is ignored.
				int start = allData.indexOf("{");
				int end = allData.lastIndexOf("}");
				if (start < 0 || end < start) {
					return;
				}
				String quest = allData.substring(start, end + 1);
				try {
					JSONObject object = new JSONObject(quest);
					JSONArray array = object.optJSONArray("data");
					ShipperCode = object.optString("ShipperCode");
					kusidi_no = object.optString("LogisticCode");
					// The page loads only when "data" is present as an array, and only its first
					// entry is used.
					if (array != null) {
						webView.loadUrl(array.optString(0));
					}
				} catch (JsonIOException e) {
					e.printStackTrace();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void sendFail(ExceptionType s) {

			}
		});
		asy.post("https://www.shop-api.example//api/shoporder/ThirdFind", Z_RequestParams.third_find(kusidi_no), false);
	}
}
