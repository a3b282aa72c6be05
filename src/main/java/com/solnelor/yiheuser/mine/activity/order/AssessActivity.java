/*
 * Collects a review of an order: three star ratings, a text of at least ten characters and up to
 * three photos, then posts them together with the order id. A tapped tile opens a chooser dialog.
 * The camera path goes through ImageEditActivity for cropping and the gallery path goes through
 * MultiImageSelectorActivity, and both come back via onActivityResult into the shared bitmap
 * field. getToken then fetches an upload token and qiNiuUpload sends that bitmap to Qiniu. The
 * returned key is stored in imgList at the slot of the tile recorded in s. On submit, imgList is
 * joined with ';' and posted by getDate. The order id and product image arrive as intent extras
 * and are persisted through UserInfoUtils, and getDate and initView read them back from there.
 */
package com.solnelor.yiheuser.mine.activity.order;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.baseactivity.AhView;
import com.solnelor.yiheuser.ahpublic.baseactivity.BaseActivity;
import com.solnelor.yiheuser.ahpublic.utils.PermissionsUtils;
import com.solnelor.yiheuser.mine.activity.account.ImageEditActivity;
import com.solnelor.yiheuser.mine.bean.BaseBean;
import com.solnelor.yiheuser.mine.bean.TokenBean;
import com.solnelor.yiheuser.multi_image_selector.MultiImageSelectorActivity;
import com.solnelor.yiheuser.photo.util.Bimp;
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.solnelor.yiheuser.utils.adapter.BitmapUtils;
import com.solnelor.yiheuser.utils.http.AsyHttpClicenUtils;
import com.solnelor.yiheuser.utils.http.ExceptionType;
import com.solnelor.yiheuser.utils.http.IUpdateUI;
import com.solnelor.yiheuser.utils.http.operation.W_RequestParams;
import com.solnelor.yiheuser.utils.imageload.ImageLoad;
import com.loopj.android.http.RequestParams;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@AhView(R.layout.activity_assess)
public class AssessActivity extends BaseActivity {
    @InjectView(R.id.m_title_return)
    ImageView mTitleReturn;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_assess)
    ImageView mAssess;
    @InjectView(R.id.m_ratingBar_shop)
    RatingBar mRatingBarShop;
    @InjectView(R.id.m_assess_edt)
    EditText mAssessEdt;
    @InjectView(R.id.m_ratingBar_miaoshu)
    RatingBar mRatingBarMiaoshu;
    @InjectView(R.id.m_ratingBar_fuwu)
    RatingBar mRatingBarFuwu;
    @InjectView(R.id.m_menmian1_icon)
    ImageView mMenmian1Icon;
    @InjectView(R.id.m_menmian2_icon)
    ImageView mMenmian2Icon;
    @InjectView(R.id.m_menmian3_icon)
    ImageView mMenmian3Icon;
    @InjectView(R.id.m_commit)
    Button mCommit;
    //七牛Token
    private String mToken = "";
    /**
     * Created in onCreate. on_click asks it for storage and camera permissions and abandons the
     * action whenever its check returns true.
     */
    private PermissionsUtils mPermissionsUtils;
    //	拍照
    private static final int PHOTO_REQUEST_CAMERA = 1;
    //	相册选择
    private static final int REQUEST_IMAGE = 2;
    Dialog dialog;//选择图片弹出框
    Uri fileNameTwo;//拍照后路径
    /**
     * Filled from the release string with its dots removed, e.g. "7.1.1" gives 711 and "9" gives
     * 9.
     */
    int num;//系统版本
    Bitmap bitmap;//七牛bitmap
    private ArrayList<String> mSelectPath;
    //裁剪
    public static final int CROP_PICTURE = 999;

    /**
     * Image extra from the launching intent; it is also stored as the assess icon, which is what
     * initView actually displays.
     */
    String img = "";
    /**
     * Order id extra. It is stored via setTemporaryAssessId, and getDate sends the stored value,
     * not this field.
     */
    String id = "";
    /**
     * Tile number, 1 to 3, set when a tile is tapped. The upload callback reads it to pick the
     * tile to fill and the imgList slot s - 1. It keeps its last value until another tile is
     * tapped.
     */
    int s = 0;
    /**
     * Rebuilt on every submit tap from imgList; it is empty when no photo was uploaded.
     */
    String commintimg = "";
    /**
     * Qiniu keys of uploaded images, one per filled tile in tile order; joined with ';' on submit.
     */
    private List<String> imgList = new ArrayList<>();

    /**
     * The permission helper has to exist before any chooser button can reach on_click.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPermissionsUtils = new PermissionsUtils(this);
        initView();
    }

    /**
     * initView runs again on every start. The title, stored icon and long-press listeners are
     * therefore reapplied after returning from the camera, crop or picker screens.
     */
    @Override
    protected void onStart() {
        super.onStart();
        initView();

    }

    /**
     * When extras are present, they overwrite the stored icon and order id. The image is then
     * always loaded from storage, so a start without extras still shows the last stored icon. The
     * indices 0 to 2 passed to longOnclick are the tiles' imgList positions.
     */
    private void initView() {
        mTitle.setText("订单评价");
        Intent intent = getIntent();
        if (intent.getStringExtra("img") != null && intent.getStringExtra("img") != null) {
            img = intent.getStringExtra("img");
            id = intent.getStringExtra("id");
            // Persisting the id keeps it available after the intent is gone; getDate reads it back
            // through getTemporaryAssessId.
            UserInfoUtils.setAssessIcon(this, img);
            UserInfoUtils.setTemporaryAssessId(this, id);
        }
        ImageLoad.loadImgDefault(this, mAssess, UserInfoUtils.getAssessIcon(this));
        longOnclick(mMenmian1Icon, 0);
        longOnclick(mMenmian2Icon, 1);
        longOnclick(mMenmian3Icon, 2);
    }

    /**
     * Posts the review and reports the outcome with toasts. On success it finishes the activity.
     * On a server refusal it shows the server's message. A transport failure shows the exception
     * detail.
     */
    private void getDate(String img) {
        AsyHttpClicenUtils<BaseBean> asy = new AsyHttpClicenUtils(this, BaseBean.class, new IUpdateUI<BaseBean>() {
            @Override
            public void updata(BaseBean allData) {
                if (allData.isSuccess() == false) {
                    // When the server refuses with this account-disabled message, the stored user
                    // id is cleared before the message is shown.
                    if (allData.getMsg().equals("该账号已禁用")) {
                        UserInfoUtils.setId(AssessActivity.this, "");
                    }
                    toast(allData.getMsg());
                    return;
                }
                toast("评论成功");
                finish();
            }

            @Override
            public void sendFail(ExceptionType s) {
                toast(s.getDetail());
                return;
            }
        });

        // Arguments go in this order: stored order id, joined image keys, trimmed text, then shop,
        // service and description ratings, then the user id. Ratings are cast to int before
        // becoming strings, so a 3.5-star bar is sent as "3".
        asy.post("https://www.shop.example//api/user/ordercomment", W_RequestParams.getAssess(UserInfoUtils.getTemporaryAssessId(this), img,
                mAssessEdt.getText().toString().trim(), (int) mRatingBarShop.getRating() + "",
                (int) mRatingBarFuwu.getRating() + "", (int) mRatingBarMiaoshu.getRating() + "", UserInfoUtils.getId(this)), true);

    }

    /**
     * Tile taps open the chooser and record the 1-based tile number in s. Submit validates the
     * form and only then posts.
     */
    @OnClick({R.id.m_title_return, R.id.m_menmian1_icon, R.id.m_menmian2_icon, R.id.m_menmian3_icon, R.id.m_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_menmian1_icon:
                showDialog();
                // dialog.show() returns at once, so s is set before the user can pick anything in
                // the dialog.
                s = 1;
                break;
            case R.id.m_menmian2_icon:
                showDialog();
                s = 2;
                break;
            case R.id.m_menmian3_icon:
                showDialog();
                s = 3;
                break;
            case R.id.m_commit:
                if (imgList.size() > 0) {
                    //拼接图片地址，后台接受服务，拆解字符串；
                    commintimg = "";
                    for (int i = 0; i < imgList.size(); i++) {
                        commintimg = commintimg + imgList.get(i) + ";";
                    }
                    // Drops the trailing ';'. Example: imgList [a.jpg, b.jpg] builds
                    // "a.jpg;b.jpg;" and this step leaves "a.jpg;b.jpg".
                    commintimg = commintimg.substring(0, commintimg.length() - 1);
                } else {
                    commintimg = "";
                }
                Log.e("123", "图片" + commintimg);
                // The text is trimmed here, so text made only of spaces counts as empty.
                if (mAssessEdt.getText().toString().trim().equals("")) {
                    toast("请填写商品描述");
                    return;
                }
                // All three ratings must be above zero; a single zero-star bar blocks submission.
                if (mRatingBarFuwu.getRating() == 0 || mRatingBarMiaoshu.getRating() == 0 || mRatingBarShop.getRating() == 0) {
                    toast("亲~！您真的要给零分吗？他们会很伤心的哟~~");
                    return;
                }

                // This length check uses the untrimmed text, so surrounding spaces count toward
                // the ten characters.
                if (mAssessEdt.getText().toString().length() < 10) {
                    toast("不能少于十个字哦");
                } else {
                    getDate(commintimg);
                }
                break;
        }
    }

    /**
     * Long-press clears a tile only when it holds the newest key, i.e. when imgList.size() equals
     * index + 1. Then that key is removed, the tile shows the add icon again and the next tile is
     * hidden. Example: with keys [a, b], a long-press on tile 0 finds size 2, which is not 1, and
     * does nothing. The parameter s here is the 0-based index and shadows the field s.
     */
    private void longOnclick(final ImageView imageView, final int s) {
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                //当只上传一个图片的时候，长按后第二个图标消失掉
                if (s == 0 && imgList.size() == 1) {
                    mMenmian2Icon.setVisibility(View.GONE);
                    imgList.remove(s);
                    imageView.setImageResource(R.mipmap.pj_tj);
                    toast("删除成功");
                }
                //两个图片的时候长按第三个消失掉
                if (s == 1 && imgList.size() == 2) {
                    mMenmian3Icon.setVisibility(View.GONE);
                    imgList.remove(s);
                    imageView.setImageResource(R.mipmap.pj_tj);
                    toast("删除成功");
                }
                if (s == 2 && imgList.size() == 3) {
                    imgList.remove(s);
                    imageView.setImageResource(R.mipmap.pj_tj);
                    toast("删除成功");
                }

                // Returning true consumes the long press, so the tile's click listener does not
                // also open the chooser.
                return true;
            }
        });
    }

    /**
     * Builds a full-width chooser from change_icon_dialog with slide animations, and it closes
     * when the user touches outside it. on_click handles the ids m_camera, m_photo and m_quxiao.
     */
    private void showDialog() {
        View view = getLayoutInflater().inflate(R.layout.change_icon_dialog, null);
        dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // y is set to the full display height, so the window sits as low on the screen as it can.
        wl.y = this.getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Camera branch: checks permissions, then launches the system camera with a fresh file on
     * external storage as its output. Gallery branch: opens the single-image picker. Cancel only
     * closes the dialog. In both capture branches, an early permission return leaves the dialog
     * open.
     */
    public void on_click(View v) {

        switch (v.getId()) {
            case R.id.m_camera:
                String[] strings1 = {Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA};
                mPermissionsUtils.getPermissionLisr(strings1);
                if (mPermissionsUtils.getPermissionCamera()) {
                    return;
                }
                num = Integer.parseInt(Build.VERSION.RELEASE.replace(".", ""));
                dialog.cancel();
                //	拍照
                //跳转到调用系统相机
                Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                SharedPreferences sp = getSharedPreferences("temp", MODE_PRIVATE);
                String path = Environment.getExternalStorageDirectory().getAbsolutePath();
                // The previous capture, named in the "temp" preferences, is deleted before a new
                // name is stored, so repeated captures do not pile up files.
                deletePhotoAtPathAndName(path, sp.getString("tempName", ""));
                String fileName = String.valueOf(System.currentTimeMillis()) + ".jpg";// 用时间简单命名
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("tempName", fileName);
                // commit writes synchronously, so the file name is saved before the camera starts.
                // onActivityResult can then rebuild the path when the camera returns no data.
                editor.commit();
                Uri imageUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), fileName));
                fileNameTwo = imageUri;
                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(openCameraIntent, PHOTO_REQUEST_CAMERA);
                break;
            case R.id.m_photo:
                String[] strings = {Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA};
                mPermissionsUtils.getPermissionLisr(strings);
                if (mPermissionsUtils.getPermissionRead()) {
                    return;
                }
                //	从相册中选择
                Intent intent = new Intent(AssessActivity.this, MultiImageSelectorActivity.class);
                // 是否显示拍摄图片
                intent.putExtra("show_camera", false);
                // 最大可选择图片数量
                intent.putExtra("max_select_count", 1);
                // 选择模式
                intent.putExtra("select_count_mode", 0);
                // 默认选择
                if (mSelectPath != null && mSelectPath.size() > 0) {
                    // The previous selection is passed back so the picker opens with it
                    // preselected.
                    intent.putExtra("default_list", mSelectPath);
                }
                startActivityForResult(intent, REQUEST_IMAGE);
                dialog.cancel();
                break;
            case R.id.m_quxiao:
                dialog.cancel();
                break;
        }
    }

    /**
     * Only RESULT_OK results are handled. The gallery and crop branches end in getToken, while the
     * camera branch first sends the user through ImageEditActivity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_IMAGE) {
                // 获取选择
                mSelectPath = data.getStringArrayListExtra("select_result");
                if (mSelectPath != null && mSelectPath.size() > 0) {
                    //	图片压缩
                    bitmap = BitmapUtils.getBitmapFromFile(mSelectPath.get(0), 1024, 1024);
                    getToken();
                } else {
                    toast("选取图片失败");
                }
            } else if (requestCode == PHOTO_REQUEST_CAMERA) {
                Uri uri = null;
                if (data != null) {
                    uri = data.getData();
                } else {
                    SharedPreferences sp = getSharedPreferences("temp", MODE_PRIVATE);
                    String fileName = sp.getString("tempName", "");
                    uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), fileName));
                }
                Intent intent = new Intent(AssessActivity.this, ImageEditActivity.class);
                // The crop result comes back under CROP_PICTURE.
                startActivityForResult(intent, CROP_PICTURE);
            } else if (requestCode == CROP_PICTURE) {
                // ImageEditActivity signals success through the imagePath extra. The cropped
                // file's location is then read from UserInfoUtils, not from the extra.
                if (data.getStringExtra("imagePath").equals("success")) {
                    //拿到临时路径
                    Uri uri = Uri.parse(UserInfoUtils.getTemporaryUserIcon(this));
                    Log.e("haha", uri.getPath());
                    //这里设定宽高为800*600
                    Bitmap photo = ImageEditActivity.convertToBitmap(uri.getPath(), 800, 600);

                    Log.e("haha", "photo::" + photo.toString() + "\t" + photo.getByteCount() + "\t " + photo.getRowBytes());
                    // Overwrites the shared bitmap that getToken's callback will upload.
                    bitmap = photo;
                    getToken();
                }
            }
        }
    }

    /**
     * Request code 1 is handled here, and only the first grant result decides the toast. Other
     * codes go to the base class.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    toast("授权成功");
                } else {
                    toast("授权失败");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Back clears the static Bimp selection state before finishing and consumes the key event.
     * Other keys fall through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Bimp.max = 0;
            Bimp.tempSelectBitmap.clear();
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A new token is requested for every photo. The upload starts only when the first data entry
     * yields a non-empty token and a bitmap is set.
     */
    private void getToken() {
        AsyHttpClicenUtils<TokenBean> asy = new AsyHttpClicenUtils(this, TokenBean.class, new IUpdateUI<TokenBean>() {
            @Override
            public void updata(TokenBean allData) {
                if (allData.isSuccess() == false) {
                    toast(allData.getMsg());
                    return;
                }
                mToken = allData.getData().get(0).getToken();
                Log.e("123", "获取七牛token:" + mToken);
                if (!mToken.equals("") && bitmap != null) {
                    qiNiuUpload(bitmap);
                    Log.e("123", bitmap + "");
                }

            }

            @Override
            public void sendFail(ExceptionType s) {
                toast(s.getDetail());
                return;
            }
        });

        asy.post("https://www.shop.example//api/index/qntoken", new RequestParams(), true);

    }

    /**
     * Sends the bitmap as bytes under a timestamp key. On success, the tile chosen by s shows the
     * uploaded image, the next tile is made visible and the key is recorded at slot s - 1.
     * Example: with s = 2, tile 2 shows the image, tile 3 appears and imgList slot 1 receives the
     * key. Failures only show a toast.
     */
    private void qiNiuUpload(Bitmap bitmap) {

        UploadManager uploadManager = new UploadManager();

        byte[] data = getBytesFromBitmap(bitmap);
        String key = String.valueOf(System.currentTimeMillis()) + ".jpg";

        uploadManager.put(data, key, mToken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        if (info.isOK()) {

                            if (s == 1) {
                                ImageLoad.loadImgDefault(AssessActivity.this, mMenmian1Icon, key);
                                mMenmian2Icon.setVisibility(View.VISIBLE);
                                putKey(0, key);
                            }
                            if (s == 2) {
                                ImageLoad.loadImgDefault(AssessActivity.this, mMenmian2Icon, key);
                                mMenmian3Icon.setVisibility(View.VISIBLE);
                                putKey(1, key);
                            }
                            if (s == 3) {
                                ImageLoad.loadImgDefault(AssessActivity.this, mMenmian3Icon, key);
                                putKey(2, key);
                            }

                        } else {
                            toast("上传失败");
                        }
                    }

                }, null);
    }

    /**
     * Replaces the key when the slot already exists and appends otherwise. An append lands at
     * position imgList.size(), which matches index only when tiles are filled in order. Example:
     * re-uploading tile 1 while two keys exist replaces slot 0.
     */
    private void putKey(int index, String key) {
        if (imgList.size() > index) {
            imgList.set(index, key);
        } else {
            imgList.add(key);
        }
    }

    /**
     * Encodes as PNG, which is lossless, so the quality value of 100 has no effect on the output.
     */
    public byte[] getBytesFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * 检测sdcard是否可用
     *
     * @return true为可用，否则为不可用
     */
    public static boolean checkSDCardAvailable() {
        // True only when external storage reports the mounted state.
        return android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);

    }

    /**
     * 根据指定目录和指定文件名删除一个文件
     *
     * @param path     文件路径
     * @param fileName 文件名称
     */
    public static void deletePhotoAtPathAndName(String path, String fileName) {

        // Nothing happens unless storage is mounted. listFiles returns null when path is not a
        // readable directory, and that case returns early. Every entry whose name equals fileName
        // is deleted.
        if (checkSDCardAvailable()) {
            File folder = new File(path);
            File[] files = folder.listFiles();
            if (files == null) {
                return;
            }
            for (int i = 0; i < files.length; i++) {
                System.out.println(files[i].getName());

                if (files[i].getName().equals(fileName)) {
                    files[i].delete();
                }
            }
        }
    }

}
