/*
 * Screen for reporting a vehicle fault. It shows the address passed in, loads the list of fault
 * causes into a grid, and lets the user scan a vehicle code and attach photos. Each photo goes
 * from camera or gallery through ClipActivity, is scaled to a bitmap, then uploaded with Qiniu
 * after a token is fetched. Only a successful upload adds it to mImageList and to the key list
 * imagsList. Submitting requires at least one selected cause and posts the causes, address,
 * description, code and image keys, then closes the screen on success.
 */
package com.solnelor.yiheuser.map.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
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
import com.solnelor.yiheuser.zxing.android.CaptureActivity;
import com.loopj.android.http.RequestParams;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@AhView(R.layout.activity_fault_1)
public class FaultActivity1 extends BaseActivity {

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
    /**
     * Holds the latest clipped image between the clip result and the token response, which is when
     * getToken's callback uploads it.
     */
    Bitmap bitmap;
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
    @InjectView(R.id.m_fault_tt)
    LinearLayout mFaultTt;

    private String order_sn;
    private String[] arr;
    /**
     * Stays empty until a scan returns a result, and is sent as it stands, so a report without a
     * scan carries an empty code.
     */
    private String carCode = "";
    private String address;
    private FixCauseAdapter causeAdapter;
    private String ids = "";
    /**
     * Empty until the cause request succeeds and replaces it. getIds reads the isSelect flags on
     * this list, the same object handed to causeAdapter, so before the response arrives no cause
     * can count as chosen.
     */
    private List<FixCauseBean.DataEntity> fixCauseList = new ArrayList<>();
    private PostMessageAdapter mAdapter;
    /**
     * Thumbnails shown in the horizontal list. imagsList holds the upload keys of these entries in
     * the same order, and it is rebuilt from this list after every upload so positions line up.
     */
    private List<PostMessageBean> mImageList = new ArrayList<>();
    private PermissionsUtils mPermissionsUtils;
    /**
     * Replaced on each token response. An empty value stops the upload in getToken's callback.
     */
    private String mToken = "";
    private List<String> imagsList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        mTitle.setText("车辆故障");
        mPermissionsUtils = new PermissionsUtils(this);
        // Taken from the launching intent and reused unchanged as the address in the fault report.
        address = getIntent().getStringExtra("address");
        mFaultAddress.setText(address);
        aboutPhoto();
        getFixCauseList();
    }

    @OnClick({R.id.m_title_return, R.id.m_fault_button, R.id.m_fault_scanning,R.id.m_fault_describe})
    public void onViewClicked(View view) {
        // The description box also forwards its clicks here, but it matches no case, so tapping it
        // does nothing in this method.
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_fault_scanning:
                Intent intent = new Intent(this, CaptureActivity.class);
                // 211 is the request code that onActivityResult matches to read the scanned code.
                startActivityForResult(intent, 211);
                break;
            case R.id.m_fault_button:
                // An empty id string means no cause is selected, or the cause list never loaded,
                // so the request is not sent.
                if(TextUtils.isEmpty(getIds())){
                    toast("请选择故障原因");
                    return;
                }
                fixCommit();
                break;
        }
    }

    private void aboutPhoto() {
        mAdapter = new PostMessageAdapter(this, mImageList);
        mListView.setAdapter(mAdapter);
        mAdapter.setmAddImageListener(new PostMessageAdapter.AddImageListener() {
            @Override
            public void onAddClick() {
                String[] strings = new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                };
                // When the permission check returns true, the add action stops here and the source
                // dialog is not shown.
                if (mPermissionsUtils.getPermissionLisr(strings)) {
                    return;
                }
                UploadHeadDialog.showDialog(FaultActivity1.this);
            }

            @Override
            public void onCloseClick(int position) {
                // Removes the same position from both lists. The size guard stops a removal on the
                // key list when it holds fewer entries than the thumbnail list.
                mImageList.remove(position);
                if (position < imagsList.size()) {
                    imagsList.remove(position);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void getFixCauseList() {
        AsyHttpClicenUtils<FixCauseBean> asy = new AsyHttpClicenUtils<>(this, FixCauseBean.class, new IUpdateUI<FixCauseBean>() {
            @Override
            public void updata(FixCauseBean allData) {
                if (!allData.isSuccess()) {
                    toast(allData.getMsg());
                    return;
                }
                // Once data arrives the adapter is built on this exact list object, so selections
                // made in the grid show up in getIds. A failed request leaves the grid empty and
                // only shows the server message.
                fixCauseList = allData.getData();
                causeAdapter = new FixCauseAdapter(FaultActivity1.this, fixCauseList);
                causeGridView.setAdapter(causeAdapter);
            }

            @Override
            public void sendFail(ExceptionType s) {

            }
        });
        asy.post("https://www.service-host.example//api/bicycle/fault_cat", new RequestParams(), false);
    }

    private void fixCommit() {
        AsyHttpClicenUtils<BaoXiuBean> asy = new AsyHttpClicenUtils<>(this, BaoXiuBean.class, new IUpdateUI<BaoXiuBean>() {
            @Override
            public void updata(BaoXiuBean allData) {
                if (!allData.isSuccess()) {
                    toast(allData.getMsg());
                    return;
                }
                // The message is shown on both success and failure. Only success closes the
                // screen.
                toast(allData.getMsg());
                Log.i("chh_mes",allData.getMsg());
                finish();
            }

            @Override
            public void sendFail(ExceptionType s) {

            }
        });
        // The first two arguments are always empty strings. The description is trimmed, carCode
        // may be empty, and imagsList carries only the keys of uploads that succeeded.
        asy.post("https://www.service-host.example//api/bicycle/fault", W_RequestParams.fixCommit("", "", UserInfoUtils.getId(this), getIds(), address, descEditText.getText().toString().trim(), carCode,imagsList), true);
    }

    public String getIds() {
        // Rebuilt on every call so repeated calls don't append the same ids again
        ids = "";
        // Joins the ids of selected causes in list order with commas. For example, if causes with
        // ids 3 and 7 are selected the result is "3,7", and if none are selected it is "".
        for (int i = 0; i < fixCauseList.size(); i++) {
            if (fixCauseList.get(i).isSelect()) {
                int id = fixCauseList.get(i).getId();
                if (TextUtils.isEmpty(ids)) {
                    ids = id + "";
                } else {
                    ids = ids + "," + id;
                }
            }
        }
        Log.i("chh", "ids ==" + ids);
        return ids;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 211:
                    // The scanner returns the code under the "result" extra. It is kept for the
                    // report and also shown on screen.
                    carCode = data.getStringExtra("result");
                    carCodeTextview.setText(carCode);
                    break;
                case UploadHeadDialog.REQUEST_CODE_CAMERA:
                    // An empty camera path means no photo file is known, so nothing is sent to the
                    // clip screen.
                    if(UploadHeadDialog.mCameraPath.isEmpty()){
                        return;
                    }
                    AhLog.e("相机地址22222222" + UploadHeadDialog.mCameraPath);
                    PublicFinal.getInstance().toClipActivity(this, UploadHeadDialog.mCameraPath);
                    break;

                case UploadHeadDialog.REQUEST_CODE_PICTURE:
                    Cursor cr = null;
                    try {
                        ContentResolver resolver = getContentResolver();
                        Uri originalUri = data.getData();
                        String[] proj = {MediaStore.Images.Media.DATA};
                        //好像是android多媒体数据库的封装接口，具体的看Android文档
                        cr = resolver.query(originalUri, proj, null, null, null);
                        // Only the first row is read. Its _data column gives the file path that is
                        // handed to the clip screen.
                        if (cr.moveToFirst()) {
                            String path = cr.getString(cr.getColumnIndex("_data"));
                            AhLog.e("相册地址11111111：" + path);
                            PublicFinal.getInstance().toClipActivity(this, path);
                        }
                    } catch (Exception e) {
                        AhLog.e("Exception：aaaa " + e);
                        toast("图片获取失败");
                    } finally {
                        //关闭Cursor
                        if (cr != null) {
                            cr.close();
                        }
                    }
                    break;

                case PublicFinal.HEADE_REQUEST_CODE:
                    if (data.getStringExtra("path") != null) {
                        // The clipped file is decoded with both limits set to 800 and kept in the
                        // field. Uploading waits until getToken's response arrives.
                        Bitmap mBitmap = ClipActivity.convertToBitmap(data.getStringExtra("path"), 800, 800);
                        bitmap=mBitmap;
                        getToken();
                    }
                    break;
            }

        }
    }

    private void qiNiuUpload(Bitmap bitmap){
        UploadManager uploadManager = new UploadManager();
        byte[] data = getBytesFromBitmap(bitmap);
        // The key is the current time in milliseconds followed by ".jpg", so two uploads in the
        // same millisecond would get the same key.
        String key = String.valueOf(System.currentTimeMillis()) + ".jpg";
        uploadManager.put(data, key, mToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // A failed upload only shows a toast, so the image is never shown in the list and
                // its key is never sent.
                if (info.isOK()) {
                    Log.i("chh", "key ==" + key);
                    // The entry pairs the bitmap that was passed in with the key confirmed by the
                    // upload, and getUrl later returns that key for imagsList.
                    mImageList.add(new PostMessageBean(bitmap, key));
                    mAdapter.notifyDataSetChanged();
                    // Rebuild the list of uploaded keys from the current images
                    imagsList.clear();
                    for (int i = 0;i<mImageList.size();i++){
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
        // Encodes as PNG at quality 100. PNG ignores the quality value, so the bytes are lossless.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    private void getToken() {
        AsyHttpClicenUtils<TokenBean> asy = new AsyHttpClicenUtils<>(this, TokenBean.class, new IUpdateUI<TokenBean>() {
            @Override
            public void updata(TokenBean allData) {
                if (!allData.isSuccess()) {
                    toast(allData.getMsg());
                    return;
                }
                // Only the first element of the data list is read for the token.
                mToken = allData.getData().get(0).getToken();
                // The upload runs only when a token came back and a clipped bitmap is waiting.
                if (!mToken.equals("")&&bitmap!=null) {
                    qiNiuUpload(bitmap);
                }

            }

            @Override
            public void sendFail(ExceptionType s) {

            }
        });
        asy.post("https://www.service-host.example//api/index/qntoken", new RequestParams(), false);
    }
}
