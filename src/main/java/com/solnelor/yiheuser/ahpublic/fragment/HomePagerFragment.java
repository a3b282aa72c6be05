/*
 * Builds a shop home screen: a banner carousel, a paged category grid, three featured images and a
 * theme list, all filled from one home-page request, plus a city label from Baidu location, a
 * message badge and a version check. onCreateView binds widgets and sizes two blocks to 5:2;
 * onActivityCreated registers with EventBus, starts location and runs initView, which wires
 * pull-to-refresh and issues the requests. getData's callback stores the pieces of data[0] in
 * fields and calls showShopCate, showBanner, showCenter and showZhuTi, each rebuilding its adapter
 * or listeners. City-change events and pull-to-refresh call getData again, and banner and theme
 * taps share goActivity's type switch.
 */
package com.solnelor.yiheuser.ahpublic.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.ahpublic.adapter.HomePagerGrid;
import com.solnelor.yiheuser.ahpublic.baseactivity.BaseActivity;
import com.solnelor.yiheuser.ahpublic.bean.HomePageBean;
import com.solnelor.yiheuser.ahpublic.utils.BaiDuUtils;
import com.solnelor.yiheuser.ahpublic.utils.PermissionsUtils;
import com.solnelor.yiheuser.homepage.activity.AgentJoinActivity;
import com.solnelor.yiheuser.homepage.activity.FinitudeShopActivity;
import com.solnelor.yiheuser.homepage.activity.SeekActivity;
import com.solnelor.yiheuser.homepage.activity.SelectCityActivity;
import com.solnelor.yiheuser.homepage.activity.SelectTwoActivity;
import com.solnelor.yiheuser.homepage.activity.ThemeArticleActivity;
import com.solnelor.yiheuser.homepage.activity.ThemeMerchandiseActivity;
import com.solnelor.yiheuser.homepage.activity.ThemeMerchantActivity;
import com.solnelor.yiheuser.homepage.activity.TodayBargainActivity;
import com.solnelor.yiheuser.mine.activity.other.MyMessageActivity;
import com.solnelor.yiheuser.mine.activity.other.SeetingActivity;
import com.solnelor.yiheuser.mine.bean.PersonalBean;
import com.solnelor.yiheuser.mine.bean.VersionBean;
import com.solnelor.yiheuser.utils.UserInfoUtils;
import com.solnelor.yiheuser.utils.adapter.BannerBaseAdapter;
import com.solnelor.yiheuser.utils.adapter.BannerHolder;
import com.solnelor.yiheuser.utils.adapter.CommonAdapter;
import com.solnelor.yiheuser.utils.dialog.VersionDialog;
import com.solnelor.yiheuser.utils.http.AsyHttpClicenUtils;
import com.solnelor.yiheuser.utils.http.ExceptionType;
import com.solnelor.yiheuser.utils.http.IUpdateUI;
import com.solnelor.yiheuser.utils.http.operation.W_RequestParams;
import com.solnelor.yiheuser.utils.http.operation.Z_RequestParams;
import com.solnelor.yiheuser.utils.imageload.ImageLoad;
import com.solnelor.yiheuser.utils.recyclerviewadapter.ViewHolder;
import com.solnelor.yiheuser.utils.refreshhelper.DefineBAGLoadView;
import com.solnelor.yiheuser.utils.scancode.MipcaActivityCapture;
import com.solnelor.yiheuser.utils.tools.AhTost;
import com.solnelor.yiheuser.utils.tools.HelperUtils;
import com.solnelor.yiheuser.utils.tools.Login;
import com.solnelor.yiheuser.utils.tools.SetListHeight;
import com.solnelor.yiheuser.utils.view.WebViewActivity;
import com.solnelor.yiheuser.utils.view.WrapContentHeightViewPager;
import com.baidu.location.BDLocation;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class HomePagerFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Request code passed to startActivityForResult for the scanner; onActivityResult only reads
     * results carrying this code.
     */
    private static final int SCANNIN_GREQUEST_CODE = 1;//扫一扫
    @InjectView(R.id.m_address)
    TextView mAddress;//地址
    @InjectView(R.id.m_address_icon)
    ImageView mAddressIcon;//地址图标
    @InjectView(R.id.m_message)
    ImageView mMessage;//消息
    @InjectView(R.id.m_saoma)
    ImageView mSaoma;//扫码
    @InjectView(R.id.m_seek)
    EditText mSeek;//搜索框
    @InjectView(R.id.m_seek_icon)
    ImageView mSeekIcon;//搜索图标
    @InjectView(R.id.m_banner)
    ViewPager mBanner;//首页轮播图
    @InjectView(R.id.m_view_group)
    AutoLinearLayout mViewGroup;//点
    @InjectView(R.id.m_other_xianshigou)
    ImageView mOtherXianshigou;//限时购图
    @InjectView(R.id.m_other_jingxiuan)
    ImageView mOtherJingxuan;//严选
    @InjectView(R.id.m_other_jinritejia)
    ImageView mOtherJinritejia;//今日特价
    @InjectView(R.id.m_home_list)
    ListView mHomeList;//首页列表
    private BannerBaseAdapter<HomePageBean.DataEntity.BannerEntity> mBannerAdapter;//Banner对象适配器
    @InjectView(R.id.mine_tkd_num)
    TextView mineTkdNum;
    @InjectView(R.id.m_refresh)
    BGARefreshLayout mRefresh;
    private DefineBAGLoadView mDefineBAGLoadView = null;
    private boolean isData = true;
    //轮播图
    private List<HomePageBean.DataEntity.BannerEntity> mBannerList = new ArrayList<>();
    //GridView数据
    private List<HomePageBean.DataEntity.ShopcateEntity> mShopCateList = new ArrayList<>();
    //GridViewList分组后
    private List<List<HomePageBean.DataEntity.ShopcateEntity>> mClassifyLists = new ArrayList<>();
    //ListView
    private CommonAdapter<HomePageBean.DataEntity.ZhutiEntity> mZhuTiListAdapter;
    private CommonAdapter<HomePageBean.DataEntity.ShopcateEntity> mShopCatedapter;//GridView适配器
    //自适应高度的ViewPager
    @InjectView(R.id.m_viewpager)
    WrapContentHeightViewPager mViewpager;
    /**
     * mJx, mTj and mXl are set in getData's callback just before showCenter reads their images, so
     * showCenter must not run earlier.
     */
    private HomePageBean.DataEntity.ShopjxEntity mJx;
    private HomePageBean.DataEntity.GoodstjEntity mTj;
    private HomePageBean.DataEntity.GoodsxlEntity mXl;
    private List<HomePageBean.DataEntity.ZhutiEntity> mZhuTiList = new ArrayList<>();
    private HomePageBean.DataEntity mdata;
    private PermissionsUtils mPerUtils;
    @InjectView(R.id.m_map_fault)
    ImageView m_map_fault;
    @InjectView(R.id.m_autoLayout)
    AutoFrameLayout m_autoLayout;
    @InjectView(R.id.m_agent_join)
    LinearLayout m_agent_join;
    //服务器版本号与本地版本号
    int netNum = 0;
    int locatNum = 0;
    //新版本下载地址
    String url = "";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_home_pager, container, false);
        ButterKnife.inject(this, view);
        // ButterKnife.inject must run first, since m_autoLayout and m_agent_join are null until
        // bound. A 1080 px wide screen gives both blocks a height of 1080 * 2 / 5 = 432 px.
        int  width=getScreenWidth(getActivity());
        setWidthHeightWithRatio(m_autoLayout, width, 5, 2);
        setWidthHeightWithRatio(m_agent_join, width, 5, 2);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration comes before any request so the String events handled in onEventMainThread
        // reach this fragment.
        EventBus.getDefault().register(this);
        locationCurrentCity();
        initView();
    }

    private void initView() {
        Log.e("123", "User_id" + UserInfoUtils.getId(getActivity()) + UserInfoUtils.getUserCityId(getActivity()) + UserInfoUtils.getUserCity(getActivity()));
        // mPerUtils is created here and read in onResume; onActivityCreated runs before onResume,
        // so the field is set by then.
        mPerUtils = new PermissionsUtils(getActivity());
        //初始化相关Rfresh相关配置
        mDefineBAGLoadView = new DefineBAGLoadView(getActivity(), true, true);
        mRefresh.setRefreshViewHolder(mDefineBAGLoadView);
        // Setting this fragment as delegate routes pull-to-refresh to
        // onBGARefreshLayoutBeginRefreshing.
        mRefresh.setDelegate(this);
        getData();
        // An empty stored user id skips the badge request and hides the lottery icon; any other id
        // shows it and loads the count.
        if(!UserInfoUtils.getId(getActivity()).equals("")){
            getMessagenum();
            m_map_fault.setVisibility(View.VISIBLE);
        }else{
            m_map_fault.setVisibility(View.GONE);
        }
        // The version check only runs while a Wi-Fi network is connected.
        if (isWifiActive(getActivity()))
            check();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When getPermissionCamera returns true the badge and icon refresh is skipped for this
        // resume.
        if (mPerUtils.getPermissionCamera())
            return;
        if(!UserInfoUtils.getId(getActivity()).equals("")){
            getMessagenum();
            m_map_fault.setVisibility(View.VISIBLE);
        }else{
            m_map_fault.setVisibility(View.GONE);
        }
    }

    private void locationCurrentCity() {
        BaiDuUtils.getInstance(getActivity()).initLocation();
        BaiDuUtils.getInstance(getActivity()).setmClientLoaction(new BaiDuUtils.ClientLoaction() {
            @Override
            public void getClientLoaction(BDLocation location) {
                String cityName = "";
                // A null city toasts a failure and leaves the label and stored coordinates
                // unchanged.
                if (location.getCity() == null) {
                    BaseActivity.toast("定位失败");
                    return;
                }
                //去掉城市名末尾的"市"
                if (location.getCity().indexOf("市") != -1) {
                    // Keeps everything before the first 市, so a three-character name ending in 市
                    // becomes its first two characters; a name without 市 leaves cityName empty.
                    cityName = location.getCity().substring(0, location.getCity().indexOf("市"));
                }
                // A city already saved by the user wins; the located name is shown only when no
                // city is stored.
                if (UserInfoUtils.getUserCity(getActivity()).equals("")) {
                    Log.e("123", cityName+"AAAAA");
                    mAddress.setText(cityName);
                } else {
                    mAddress.setText(UserInfoUtils.getUserCity(getActivity()));
                }

                // Coordinates are stored as strings by concatenation, and the stored current
                // address is cleared to null after each fix.
                UserInfoUtils.setLAT(getActivity(), location.getLatitude() + "");
                UserInfoUtils.setLNG(getActivity(), location.getLongitude() + "");
                UserInfoUtils.setCurrentAddress(getActivity(), null);
                Log.e("HomePagerFragment", "经度：：" + UserInfoUtils.getLAT(getActivity())+",,,纬度：："+ UserInfoUtils.getLNG(getActivity()));

            }
        });
    }

    /**
     * WiFi状态
     *
     * @param icontext
     * @return true wifi已连接 false wifi未连接
     */
    public static boolean isWifiActive(Context icontext) {
        Context context = icontext.getApplicationContext();
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            // Returns true at the first network whose type name is exactly "WIFI" and which is
            // connected; a null manager, a null array or no match gives false.
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getTypeName().equals("WIFI")
                            && info[i].isConnected()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private void getData() {
        AsyHttpClicenUtils<HomePageBean> asy = new AsyHttpClicenUtils<HomePageBean>(getActivity(), HomePageBean.class, new IUpdateUI<HomePageBean>() {
            @Override
            public void updata(HomePageBean allData) {
                // On an unsuccessful response the server message and a generic toast are shown and
                // every section keeps its previous content.
                if (!allData.isSuccess()) {
                    Log.i("00011", allData.getMsg());
                    AhTost.toast(getActivity(), allData.getMsg());
                    BaseActivity.toast("接口请求失败");
                    return;
                }
                Log.i("00011", allData.getMsg());
                m_agent_join.setBackground(getActivity().getResources().getDrawable(R.mipmap.yihe_daili));
                // Only the first element of the data list is used; an empty list makes get(0)
                // throw IndexOutOfBoundsException.
                mdata = allData.getData().get(0);
                // The category grid is rebuilt only when the list has items, so an empty list
                // leaves the previous grid in place.
                if (allData.getData().get(0).getShopcate().size() != 0) {
                    String qinqiuUrl = mdata.getQiniuurl();
                    // The base URL goes into the static ImageLoad.imageUrl shared by all image
                    // loads, while each category's own qiniuurl value is set to an empty string.
                    ImageLoad.imageUrl = qinqiuUrl;
                    mShopCateList = allData.getData().get(0).getShopcate();
                    for (int i1 = 0; i1 < mShopCateList.size(); i1++) {
                        mShopCateList.get(i1).setQiniuurl("");
                    }
                    showShopCate();
                }
                // Banner, featured images and theme list are rebuilt on every successful response,
                // whether or not categories were present.
                mBannerList = allData.getData().get(0).getBanner();
                showBanner();
                mJx = allData.getData().get(0).getShopjx();
                mTj = allData.getData().get(0).getGoodstj();
                mXl = allData.getData().get(0).getGoodsxl();
                showCenter();
                mZhuTiList = allData.getData().get(0).getZhuti();
                showZhuTi();
                Log.i("00011", allData.getData().get(0).getCityname());
            }

            @Override
            public void sendFail(ExceptionType s) {
                BaseActivity.toast("首页请求失败");
                Log.i("chh", "异常 ===" + s.getDetail());
            }
        });
        asy.post("https://www.shop-api.example//api/index/index",
                Z_RequestParams.homePage(UserInfoUtils.getUserCityId(getActivity()), UserInfoUtils.getUserCity(getActivity())), true);
    }

    private void showCenter() {
        // Each call sets new click listeners on the three images, replacing those from the
        // previous response.
        ImageLoad.loadImgDefault(getActivity(), mOtherJinritejia, mTj.getImg());
        ImageLoad.loadImgDefault(getActivity(), mOtherXianshigou, mXl.getImg());
        ImageLoad.loadImgDefault(getActivity(), mOtherJingxuan, mJx.getImg());
        //限时购
        mOtherXianshigou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), FinitudeShopActivity.class));
            }
        });
        //今日特价
        mOtherJinritejia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(getActivity(), TodayBargainActivity.class));
            }
        });
        //精选
        mOtherJingxuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SelectTwoActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * 检测当前登录版本
     */
    public void check() {
        AsyHttpClicenUtils<VersionBean> asy = new AsyHttpClicenUtils<VersionBean>(getActivity(), VersionBean.class, new IUpdateUI<VersionBean>() {
            @Override
            public void updata(VersionBean allData) {
                if (!allData.isSuccess()) {
                    // This exact account-disabled message also clears the stored user id before
                    // the message is toasted.
                    if (allData.getMsg().equals("该账号已禁用")) {
                        UserInfoUtils.setId(getActivity(), "");
                    }
                    BaseActivity.toast(allData.getMsg());
                    return;
                }
                // Dots are removed before parsing, so "1.2.3" becomes 123; a version with other
                // characters makes parseInt throw NumberFormatException.
                netNum = Integer.parseInt(allData.getData().getAndroid_version().replace(".", ""));
                url = allData.getData().getAndroid_url();
                String oldStr = HelperUtils.getPackageName(getActivity());
                locatNum = 0;
                // With no local version, locatNum is 10000 and an update is offered only when
                // netNum exceeds it; otherwise compareVersion on the raw strings decides, and
                // netNum and locatNum are only recorded.
                if (TextUtils.isEmpty(oldStr)) {
                    locatNum = 10000;
                } else {
                    locatNum = Integer.parseInt(oldStr.replace(".", ""));
                }
                if (TextUtils.isEmpty(oldStr) ? netNum > locatNum : SeetingActivity.compareVersion(allData.getData().getAndroid_version(), oldStr) > 0) {
                    // url was stored above, so the dialog receives the server's download address
                    // for the newer version.
                    VersionDialog dialog = new VersionDialog(getActivity(), url);
                    dialog.showDialog();
                } else {
                    AhTost.toast(getActivity(), "当前是最新版本");
                }

            }

            @Override
            public void sendFail(ExceptionType s) {

            }
        });
        asy.post("https://www.shop-api.example//api/user/version", W_RequestParams.updateApp(UserInfoUtils.getId(getActivity())), true);
    }

    private void showShopCate() {
        // setClassifyData must fill mClassifyLists first; HomePagerGrid then receives the grouped
        // lists and the target ViewPager.
        setClassifyData();
        new HomePagerGrid(getActivity(), mClassifyLists, mViewpager);
    }

    //GridView将数据进行分组，每组8个
    private void setClassifyData() {
        // index marks the end of the current full group. For 19 categories the loop runs with i =
        // 0, 8, 16 and yields groups of 8, 8 and 3; an empty list yields no groups.
        int index = 0;
        mClassifyLists.clear();
        for (int i = 0; i < mShopCateList.size(); i += 8) {
            List<HomePageBean.DataEntity.ShopcateEntity> list = new ArrayList<>();
            index += 8;
            // Fewer than eight items left means the last, partial group, which is copied up to the
            // end of the list instead of up to index.
            if (mShopCateList.size() - i < 8) {
                for (int z = i; z < mShopCateList.size(); z++) {
                    list.add(mShopCateList.get(z));
                }
            } else {
                for (int j = i; j < index; j++) {
                    list.add(mShopCateList.get(j));
                }
            }
            for (int q = 0; q < list.size(); q++) {

            }
            mClassifyLists.add(list);
        }
    }

    private void showBanner() {
        //头要释放一下

        if (mBannerAdapter != null)
            mBannerAdapter.closeSlide();
        mBannerAdapter = new BannerBaseAdapter<HomePageBean.DataEntity.BannerEntity>(getActivity(), mBannerList, mViewGroup, mBanner) {
            @Override
            public void convert(BannerHolder helper, final HomePageBean.DataEntity.BannerEntity item, int postion) {
                // A fresh ImageView is created for each convert call and filled through the holder
                // with the banner image.
                ImageView imageView = new ImageView(getActivity());
            helper.setImageFix_xy(imageView, item.getImg());
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //type  1第三方外链   2商品主题   3商家主题   4文章主题
                        String url = item.getUrl();//url地址
                        // The three markers are checked in order and a later match overrides an
                        // earlier one; a URL ending in /seller/detail/42 gives "42" because the
                        // marker is 15 characters long. With no marker the full URL is passed on,
                        // as type 1 links need.
                        if (item.getUrl().indexOf("/seller/detail/") != -1) {
                            url = item.getUrl().substring(item.getUrl().indexOf("/seller/detail/") + 15, item.getUrl().length());
                        }

                        if (item.getUrl().indexOf("/article/detail/") != -1) {
                            url = item.getUrl().substring(item.getUrl().indexOf("/article/detail/") + 16, item.getUrl().length());
                        }
                        if (item.getUrl().indexOf("/goods?id=") != -1) {
                            url = item.getUrl().substring(item.getUrl().indexOf("/goods?id=") + 10, item.getUrl().length());
                        }
                        goActivity(item.getType(), url, item.getName());
                    }
                });
            }
        };
        mBanner.setAdapter(mBannerAdapter);
        if (mBannerList.size() > 0) {
            // Starts at a multiple of the list size, so three banners give item 30000; an empty
            // list leaves the position alone.
            mBanner.setCurrentItem(mBannerList.size() * 10000);
        }
    }

    /**
     * @param type 主题跳转
     * @param url
     * @param name
     */
    public void goActivity(int type, String url, String name) {
        // Types other than 1 to 4 do nothing.
        switch (type) {
            case 1://第三方外链
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
                break;
            case 2://商品主题
                Intent intentMerchandise = new Intent(getActivity(), ThemeMerchandiseActivity.class);
                intentMerchandise.putExtra("name", name);
                // For theme types 2 to 4 the id cut from the URL travels under the key "ids"
                // together with the display name.
                intentMerchandise.putExtra("ids", url);
                startActivity(intentMerchandise);
                break;
            case 3://商家主题
                Intent intentMerhcant = new Intent(getActivity(), ThemeMerchantActivity.class);
                intentMerhcant.putExtra("name", name);
                intentMerhcant.putExtra("ids", url);
                startActivity(intentMerhcant);
                break;
            case 4://文章主题
                Intent intentEssay = new Intent(getActivity(), ThemeArticleActivity.class);
                intentEssay.putExtra("name", name);
                intentEssay.putExtra("ids", url);
                startActivity(intentEssay);
                break;
        }
    }

    //主题列表
    private void showZhuTi() {
        // The adapter is recreated on every response, and each item's image click goes to
        // goActivity with the item's unmodified URL.
        mZhuTiListAdapter = new CommonAdapter<HomePageBean.DataEntity.ZhutiEntity>(getActivity(), mZhuTiList, R.layout.item_home_list) {
            @Override
            public void convert(ViewHolder helper, final HomePageBean.DataEntity.ZhutiEntity item, int postion) {
                ImageView imageView = (ImageView) helper.getView(R.id.m_image);
                ImageLoad.loadImgDefault(getActivity(), imageView, item.getImg());
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goActivity(item.getType(), item.getUrl(), item.getName());
                    }
                });
            }
        };
        mHomeList.setAdapter(mZhuTiListAdapter);
        // Runs after setAdapter so it measures with the new adapter.
        SetListHeight.setLvHeight(mHomeList, mZhuTiListAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls all injected widget fields; none of them may be used after this.
        ButterKnife.reset(this);
    }

    /**
     * These ids must match the ones the view injector wires to onClick.
     */
    @OnClick({R.id.m_address, R.id.m_message, R.id.m_saoma, R.id.m_seek, R.id.m_seek_icon, R.id.m_map_fault, R.id.m_agent_join})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_address://地址选择
                startActivity(new Intent(getActivity(), SelectCityActivity.class));
                break;
            case R.id.m_agent_join://代理加盟
                Intent intent1 = new Intent(getActivity(), AgentJoinActivity.class);
                startActivity(intent1);
                break;
            case R.id.m_map_fault://抽奖
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", "https://www.shop-api.example/api/activity?user_id=" + UserInfoUtils.getId(getActivity()));
                intent.putExtra("title", "抽奖");
                startActivity(intent);
                break;
            case R.id.m_saoma://二维码
                // The scanner and message screens open only when Login.goLogin returns true.
                if (Login.goLogin(getActivity())) {
                    PermissionsUtils mPer = new PermissionsUtils(getActivity());
                    // A true result from getPermissionCamera stops here without opening the
                    // scanner.
                    if (mPer.getPermissionCamera())
                        return;
                    Intent intent_ma = new Intent();
                    intent_ma.setClass(getActivity(), MipcaActivityCapture.class);
                    intent_ma.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivityForResult(intent_ma, SCANNIN_GREQUEST_CODE);
                }
                break;
            case R.id.m_seek://搜索
                startActivity(new Intent(getActivity(), SeekActivity.class));
                break;
            case R.id.m_message://消息
                if (Login.goLogin(getActivity())){
                    Intent nIntent = new Intent(getActivity(), MyMessageActivity.class);
                    startActivity(nIntent);
                }
                break;


        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SCANNIN_GREQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // Only an OK result is read; the scanned text from the "result" extra is placed in
                // the search box.
                Bundle bundle = data.getExtras();
                mSeek.setText(bundle.getString("result"));
            }
        }
    }

    /**
     * EventBus calls methods with this name on the main thread, so widgets can be updated here.
     * Both event strings trigger the same action: show the stored city and reload the home data.
     */
    public void onEventMainThread(String str) {
        if (str.equals("SelectCityActivity")) {
            mAddress.setText(UserInfoUtils.getUserCity(getActivity()));
            getData();
        }
        if (str.equals("HomePager")) {
            mAddress.setText(UserInfoUtils.getUserCity(getActivity()));
            getData();
        }
    }
    private void getMessagenum() {
        AsyHttpClicenUtils<PersonalBean> f_asy = new AsyHttpClicenUtils<PersonalBean>(
                getActivity(), PersonalBean.class, new IUpdateUI<PersonalBean>() {
            @Override
            public void updata(PersonalBean allData) {
                if (!allData.isSuccess()) {
                    // A failed response clears the stored user id and shows the server message.
                    UserInfoUtils.setId(getActivity(), "");
                    AhTost.toast(getActivity(), allData.getMsg());
                    return;
                } else {
                    int s = allData.getData().getCount();
                    // The count is handed to HelperUtils.redBoots together with the badge
                    // TextView.
                    HelperUtils.redBoots(mineTkdNum, s);
                }
            }

            @Override
            public void sendFail(ExceptionType s) {

            }
        });

        f_asy.post("https://www.shop-api.example//api/user/index",
                W_RequestParams.personal(UserInfoUtils.getId(getActivity())),
                true);
    }

    //下拉刷新监听
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        getData();
        // The refresh indicator is stopped after a fixed two seconds, whether or not the request
        // has finished.
        handler.sendEmptyMessageDelayed(0, 2000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return true;
    }

    /**
     * what 0 ends refreshing and what 1 ends loading more; only what 0 is sent in this class.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {


            super.handleMessage(msg);
            switch (msg.what) {
                //下拉刷新的
                case 0:
                    mRefresh.endRefreshing();
                    break;
                //上拉加载更多的
                case 1:
                    mRefresh.endLoadingMore();
                    break;
            }
        }
    };

    /*获取屏幕宽度*/
    private static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        // Width of the default display in pixels, the value used by the 5:2 sizing in
        // onCreateView.
        return dm.widthPixels;
    }

    /**
     * 通过宽度和固定比例设置高度
     *
     * @param view
     * @param width
     * @param widthRatio
     * @param heightRatio
     */
    public void setWidthHeightWithRatio(View view, int width, int widthRatio, int heightRatio) {
        // A non-positive width falls back to the view's current width, which is 0 before layout,
        // giving a zero-size view.
        if (width <= 0) {
            width = view.getWidth();
        }
        // Integer math multiplies first: width 1000 at 5:2 gives 1000 * 2 / 5 = 400.
        int height = width * heightRatio / widthRatio;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Without layout params the view is left unchanged.
        if (layoutParams != null) {
            layoutParams.height = height;
            layoutParams.width = width;
            view.setLayoutParams(layoutParams);
        }
    }
}
