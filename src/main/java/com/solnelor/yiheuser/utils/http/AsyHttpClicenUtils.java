package com.solnelor.yiheuser.utils.http;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.solnelor.yiheuser.R;

import cz.msebera.android.httpclient.Header;

/**
 * Sends one request to the server and hands the reply, parsed into mType, to mUpdateUI on the main
 * thread. A reply type of String gets the body as it came. Any failure (no connection, a status
 * outside 2xx, a body that does not parse) goes to sendFail instead.
 */
public class AsyHttpClicenUtils<T> {

    private static final String TAG = "AsyHttpClicenUtils";

    private Context mContext;
    private Class<T> mType;
    private IUpdateUI<T> mUpdateUI;

    public AsyHttpClicenUtils(Context context, Class<T> type, IUpdateUI<T> updateUI) {
        this.mContext = context;
        this.mType = type;
        this.mUpdateUI = updateUI;
    }

    /**
     * Form-encoded POST. flag shows a loading dialog until the reply is handled.
     */
    public void post(String url, RequestParams params, boolean flag) {
        Log.i(TAG, "post " + url + " " + params);
        new AsyncHttpClient().post(url, params, new ReplyHandler(showLoading(flag)));
    }

    /**
     * GET with params added to the query string. flag shows a loading dialog until the reply is
     * handled.
     */
    public void get(String url, RequestParams params, boolean flag) {
        Log.i(TAG, "get " + url + " " + params);
        new AsyncHttpClient().get(url, params, new ReplyHandler(showLoading(flag)));
    }

    private Dialog showLoading(boolean flag) {
        if (!flag || !(mContext instanceof Activity) || ((Activity) mContext).isFinishing()) {
            return null;
        }
        Dialog dialog = new Dialog(mContext, R.style.all_dialog);
        dialog.setContentView(R.layout.loading_process_dialog_anim);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    private class ReplyHandler extends TextHttpResponseHandler {

        private Dialog mDialog;

        ReplyHandler(Dialog dialog) {
            this.mDialog = dialog;
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            Log.i(TAG, statusCode + " " + responseString);
            T data;
            if (mType == String.class) {
                data = mType.cast(responseString == null ? "" : responseString);
            } else {
                try {
                    data = new Gson().fromJson(responseString, mType);
                } catch (JsonParseException e) {
                    Log.e(TAG, "parse: " + e.getMessage());
                    data = null;
                }
                if (data == null) {
                    mUpdateUI.sendFail(ExceptionType.PARSE_ERROR);
                    return;
                }
            }
            mUpdateUI.updata(data);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            Log.e(TAG, statusCode + " " + throwable);
            if (statusCode == 0) {
                mUpdateUI.sendFail(ExceptionType.NETWORK_ERROR);
            } else {
                mUpdateUI.sendFail(ExceptionType.SERVER_ERROR);
            }
        }

        @Override
        public void onFinish() {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
    }
}
