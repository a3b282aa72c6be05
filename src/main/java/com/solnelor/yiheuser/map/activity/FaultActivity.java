/*
 * Lets the user report a vehicle fault. It shows the address and vehicle code passed in the
 * intent, loads selectable fault causes into a grid, collects photos and submits the report.
 * Photos follow a fixed chain: the add tile opens a picker dialog, the camera or gallery result
 * goes to a clip screen, and the clipped file returns as a bitmap. getToken then fetches an upload
 * token, and only after that does qiNiuUpload send the bytes to Qiniu storage. Successful uploads
 * are appended to mImageList, and imagsList is rebuilt from it, so the submitted image keys keep
 * the order of the thumbnails.
 */
package com.solnelor.yiheuser.map.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.baseactivity.AhView;
import com.solnelor.yiheuser.ahpublic.baseactivity.BaseActivity;
import com.solnelor.yiheuser.ahpublic.utils.PermissionsUtils;
import com.solnelor.yiheuser.map.activity.adapter.FixCauseAdapter;
import com.solnelor.yiheuser.map.activity.adapter.PostMessageAdapter;
import com.solnelor.yiheuser.map.activity.bean.BaoXiuBean;
import com.solnelor.yiheuser.map.activity.bean.FixCauseBean;
import com.solnelor.yiheuser.map.activity.bean.PostMessageBean;
import com.solnelor.yiheuser.mine.bean.TokenBean;
import com.solnelor.yiheuser.utils.PublicFinal;
import com.solnelor.yiheuser.utils.UploadHeadDialog;
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.solnelor.yiheuser.utils.http.AsyHttpClicenUtils;
import com.solnelor.yiheuser.utils.http.ExceptionType;
import com.solnelor.yiheuser.utils.http.IUpdateUI;
import com.solnelor.yiheuser.utils.http.operation.W_RequestParams;
import com.solnelor.yiheuser.utils.tools.AhLog;
import com.solnelor.yiheuser.view.AtMostGridView;
import com.solnelor.yiheuser.view.HorizontalListView;
import com.loopj.android.http.RequestParams;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 车辆故障
 */

@AhView(R.layout.activity_fault)
public class FaultActivity extends BaseActivity {
    private static final int GET_CATE = 0;
    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_fault_address)
    TextView mFaultAddress;
    @InjectView(R.id.tv_car_code)
    TextView carCodeTextview;
    @InjectView(R.id.m_fault_scanning)
    LinearLayout mFaultScanning;
    @InjectView(R.id.m_fault_describe)
    EditText descEditText;
    @InjectView(R.id.m_list_image)
    HorizontalListView mListView;
    @InjectView(R.id.m_fault_button)
    Button mFaultButton;
    @InjectView(R.id.gv_cause)
    AtMostGridView causeGridView;


    private FixCauseAdapter causeAdapter;
    private PostMessageAdapter mAdapter;
    private PermissionsUtils mPermissionsUtils;
    private String address;
    /**
     * Replaced in initView by the "carCode" extra, which is null when that extra is absent.
     */
    private String carCode = "2324325";
    private String order_id;
    /**
     * Rebuilt from scratch on every getIds call.
     */
    private String ids = "";
    private List<FixCauseBean.DataEntity> fixCauseList = new ArrayList<>();
    /**
     * Thumbnails shown by the horizontal list; each entry pairs an uploaded bitmap with its
     * storage key.
     */
    private List<PostMessageBean> mImageList = new ArrayList<>();

    private String mToken = "";    //上传图片token
    /**
     * Storage keys of the uploaded images, kept index-aligned with mImageList and sent with the
     * report.
     */
    private List<String> imagsList = new ArrayList<>();
    /**
     * Sent as the report type: "1" normally, or empty when the activity is opened with isError set
     * to true.
     */
    private String type = "1";
    private boolean isError;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        mTitle.setText("车辆故障");
        mPermissionsUtils = new PermissionsUtils(this);

        address = getIntent().getStringExtra("address");
        carCode = getIntent().getStringExtra("carCode");
        order_id = getIntent().getStringExtra("order_id");
        isError = getIntent().getBooleanExtra("isError", false);
        if (isError) {
            type = "";
        } else {
            type = "1";
        }

        mFaultAddress.setText(address);
        carCodeTextview.setText(carCode);

        // The photo adapter is set up before the causes load, so the add tile works while the
        // cause request is still pending.
        aboutPhoto();

        getFixCauseList();
    }

    @OnClick({R.id.m_title_return, R.id.m_fault_button, R.id.m_fault_describe})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_fault_button:
                // The report needs at least one selected cause; with none selected, only a toast
                // is shown and no request is sent.
                if (TextUtils.isEmpty(getIds())) {
                    toast("请选择故障原因");
                } else {

                    Log.i("chh_yes", type + "--" + order_id + "--" + UserInfoUtils.getId(this) + "--" + address + "--" + getIds() + "--" + descEditText.getText().toString().trim() + "--" + carCode + "--" + imagsList);
                    fixCommit();
                }
                break;
            // Clicks on the description field are received but need no action; the EditText
            // handles its own input.
            case R.id.m_fault_describe:

                break;
        }
    }

    private void aboutPhoto() {
        mAdapter = new PostMessageAdapter(this, mImageList);
        mListView.setAdapter(mAdapter);
        mAdapter.setmAddImageListener(new PostMessageAdapter.AddImageListener() {
            @Override
            public void onAddClick() {
                String[] strings = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};
                // When the permission check returns true, the picker dialog is not shown for this
                // tap.
                if (mPermissionsUtils.getPermissionLisr(strings))
                    return;
                UploadHeadDialog.showDialog(FaultActivity.this);
            }

            @Override
            public void onCloseClick(int position) {
                // The position indexes both lists. The bounds check keeps a removal from imagsList
                // from throwing when it has fewer entries than mImageList.
                mImageList.remove(position);
                if (position < imagsList.size()) {
                    imagsList.remove(position);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 获取故障原因列表
     */
    private void getFixCauseList() {
        AsyHttpClicenUtils<FixCauseBean> asy = new AsyHttpClicenUtils(FaultActivity.this, FixCauseBean.class, new IUpdateUI<FixCauseBean>() {
            @Override
            public void updata(FixCauseBean allData) {
                if (!allData.isSuccess()) {
                    toast(allData.getMsg());
                    return;
                }
                // getIds reads the isSelect flag on these same objects, so selections only count
                // if the adapter sets that flag on them.
                fixCauseList = allData.getData();
                causeAdapter = new FixCauseAdapter(FaultActivity.this, fixCauseList);
                causeGridView.setAdapter(causeAdapter);
            }

            @Override
            public void sendFail(ExceptionType exceptionType) {
            }
        });
        // The request sends no parameters. sendFail is empty, so a network failure leaves the grid
        // empty and shows no message.
        asy.post("https://www.app-host.example//api/bicycle/fault_cat", new RequestParams(), false);
    }

    //故障报修提交
    private void fixCommit() {
        AsyHttpClicenUtils<BaoXiuBean> asy = new AsyHttpClicenUtils(FaultActivity.this, BaoXiuBean.class, new IUpdateUI<BaoXiuBean>() {
            @Override
            public void updata(BaoXiuBean allData) {
                if (!allData.isSuccess()) {
                    toast(allData.getMsg());
                    return;
                }
                // On success, the server message is shown in a dialog, and confirming it closes
                // the activity.
                AlertDialog.Builder builder = new AlertDialog.Builder(FaultActivity.this);
                builder.setTitle("提示");
                builder.setMessage(allData.getMsg());
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                builder.show();
            }

            @Override
            public void sendFail(ExceptionType exceptionType) {
            }
        });
        // The description is trimmed. The image keys are whatever imagsList holds at submit time,
        // so uploads still in progress are not included.
        asy.post("https://www.app-host.example//api/bicycle/fault", W_RequestParams.fixCommit(type, order_id, UserInfoUtils.getId(this), getIds(), address, descEditText.getText().toString().trim(), carCode, imagsList), true);
    }

    /**
     * 把选中的故障原因id用逗号拼接成字符串
     */
    public String getIds() {
        // Reset on each call so the result reflects only the current selection. For example,
        // causes 3 and 7 selected in that list order give "3,7", and no selection gives an empty
        // string.
        ids = "";
        for (int i = 0; i < fixCauseList.size(); i++) {
            if (fixCauseList.get(i).isSelect()) {
                int id = fixCauseList.get(i).getId();
                if (TextUtils.isEmpty(ids)) {
                    ids = id + "";
                } else {
                    ids = ids + "," + id + "";
                }
            }
        }
        Log.i("chh", "ids ==" + ids);
        return ids;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are handled, so a cancelled camera, gallery or clip step changes
        // nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case UploadHeadDialog.REQUEST_CODE_CAMERA:

                    // The camera path is a static field of the dialog class; an empty path means
                    // there is no photo to clip.
                    if (UploadHeadDialog.mCameraPath.isEmpty()) {
                        return;
                    }
                    AhLog.e("相机地址22222222" + UploadHeadDialog.mCameraPath);
                    PublicFinal.getInstance().toClipActivity(this, UploadHeadDialog.mCameraPath);
                    break;
                case UploadHeadDialog.REQUEST_CODE_PICTURE:
                    Cursor cr = null;
                    try {
                        // The "_data" column gives the file path of the picked image. Any
                        // exception, including a null cursor, ends in a failure toast, and the
                        // finally block closes the cursor in every case.
                        cr = getContentResolver().query(data.getData(), new String[]{"_data"}, null, null, null);
                        if (cr.moveToFirst()) {
                            String localPath = cr.getString(cr.getColumnIndex("_data"));
                            AhLog.e("相册地址11111111：" + localPath);
                            PublicFinal.getInstance().toClipActivity(this, localPath);
                        }
                    } catch (Exception e) {
                        AhLog.e("Exception：" + e);
                        toast("获取图片失败");
                    } finally {
                        if (cr != null) {
                            cr.close();
                        }
                    }
                    break;
                case PublicFinal.HEADE_REQUEST_CODE:
                    if (data.getStringExtra("path") != null) {
                        // The clipped file is decoded with 800 and 800 passed as bounds. It is
                        // stored in the field because getToken's callback reads it later, not this
                        // local variable.
                        Bitmap photo = ClipActivity.convertToBitmap(data.getStringExtra("path"), 800, 800);
                        bitmap = photo;
                        getToken();
                    }
                    break;

            }
        }
    }


    /**
     * Last clipped photo waiting for upload. A second pick before the token arrives replaces it,
     * so only the newer photo is uploaded.
     */
    Bitmap bitmap;

    /**
     * 上传图片到七牛
     */
    private void qiNiuUpload(final Bitmap bitmap) {
        UploadManager uploadManager = new UploadManager();
        byte[] data = getBytesFromBitmap(bitmap);
        // The key is the current time in milliseconds plus ".jpg"; two uploads started in the same
        // millisecond would get the same key.
        String key = String.valueOf(System.currentTimeMillis()) + ".jpg";
        uploadManager.put(data, key, mToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // On success the new entry is appended, and imagsList is rebuilt from all
                // thumbnails so both lists line up index by index.
                if (info.isOK()) {
                    Log.i("chh", "key ==" + key);
                    mImageList.add(new PostMessageBean(bitmap, key));
                    mAdapter.notifyDataSetChanged();
                    imagsList.clear();
                    for (int i = 0; i < mImageList.size(); i++) {
                        imagsList.add(mImageList.get(i).getUrl());
                    }
                } else {
                    toast("上传失败");
                }
            }
        }, null);
    }

    public byte[] getBytesFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Android ignores the quality value for lossless PNG, so the bytes are the full-resolution
        // PNG of the decoded bitmap.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * 获取上传图片Token
     */
    private void getToken() {
        AsyHttpClicenUtils<TokenBean> asy = new AsyHttpClicenUtils(FaultActivity.this, TokenBean.class, new IUpdateUI<TokenBean>() {
            @Override
            public void updata(TokenBean allData) {
                if (!allData.isSuccess()) {
                    toast(allData.getMsg());
                    return;
                }
                // The token comes from the first data element. If it is empty or no bitmap is
                // waiting, nothing is uploaded.
                mToken = allData.getData().get(0).getToken();
                if (mToken.equals("") || bitmap == null) {

                } else {
                    qiNiuUpload(bitmap);
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType) {
            }
        });
        // Requests the upload token without parameters. A failure is ignored silently, so the
        // photo is never uploaded.
        asy.post("https://www.app-host.example//api/index/qntoken", new RequestParams(), false);
    }

}
