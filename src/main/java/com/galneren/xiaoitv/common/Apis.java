/*
 * Gathers the server endpoints as string constants, each built by appending a path to one base
 * URL, so changing HOST_BASE_URL moves all of them at once. They are compile-time constants, so
 * Java inlines them into the classes that use them, and those classes must be recompiled after an
 * edit. The groups cover profile and IM token, friends, device data upload and binding, health
 * data and advice, goods and orders, albums, media, doctors, points and weather.
 */
package com.galneren.xiaoitv.common;

public class Apis {
    /**
     * Every other constant is this value plus a path that already starts with a slash, so this
     * value must not end with one.
     */
    public static final String HOST_BASE_URL     = "https://api.health-tv.example/app";
    public static final String API_USER_PROFILE  = HOST_BASE_URL + "/profile/p";           //获取信息
    public static final String API_IMTOKEN       = HOST_BASE_URL + "/user/imtoken";        //获取im 的token
    public static final String PROFILE_USER      = HOST_BASE_URL + "/profile/u";           //获取非联系人的信息
    public static final String PROFILE_CPIFRCD   = HOST_BASE_URL + "/profile/cpifrcd";     //申请列表的接受
    public static final String CHAT_FUS          = HOST_BASE_URL + "/family/fus";          //用户在线状态获取
    public static final String FRIEND_APPLY      = HOST_BASE_URL + "/friend/apply";        // 　申请
    public static final String FRIEND_AGREE      = HOST_BASE_URL + "/friend/agree";        // 　陌生人添加为好友
    public static final String FRIEND_REJECT     = HOST_BASE_URL + "/friend/reject";       // 　忽略
    public static final String FRIEND_LIST       = HOST_BASE_URL + "/friend/list";         //　　朋友列表获取
    public static final String FRIEND_REMOVE     = HOST_BASE_URL + "/friend/remove";       //　　解除好友关系
    /**
     * The three upload endpoints are siblings under /device whose last segments differ only in
     * their final two letters: bp, bo and bg.
     */
    public static final String DATA_REPORT       = HOST_BASE_URL + "/device/uploadbp";     //　　数据上传 血压
    public static final String BO_DATA_REPORT    = HOST_BASE_URL + "/device/uploadbo";     //　　数据上传装氧
    public static final String BG_DATA_REPORT    = HOST_BASE_URL + "/device/uploadbg";     //　　数据上传装血糖
    /**
     * Paths are matched literally, including the Levle spelling that the advice, audio and recipe
     * endpoints share, so editing that text changes the request target.
     */
    public static final String HEALTH_ADVICE_TWO = HOST_BASE_URL + "/health/advice2Levle"; //饮食建议
    public static final String ORDER_LIST        = HOST_BASE_URL + "/order/tv/l";
    /**
     * TV binding and TV login both sit under /user, beside the IM token path.
     */
    public static final String TVBIND_URL        = HOST_BASE_URL + "/user/tvBind";         //tv  绑定 url 接口
    public static final String LOG_URL           = HOST_BASE_URL + "/user/tvlogin";        //tv 登录接口
    public static final String HOME_FAMILY_URL   = HOST_BASE_URL + "/family/d";            //首页家庭
    public static final String TVVER             = HOST_BASE_URL + "/tvver2";              // tv版本升级
    /**
     * WEATHER_LIST and WEATHER_NOW_LIST differ only by the trailing 7 in the path.
     */
    public static final String WEATHER_LIST      = HOST_BASE_URL + "/weather7";            // 天气预报列表
    public static final String WEATHER_NOW_LIST  = HOST_BASE_URL + "/weather";          //当前的天气情况
    public static final String HEALTH_TODAY      = HOST_BASE_URL + "/health/today";      //血压血糖今天的数值
    public static final String HEALTH_DATA       = HOST_BASE_URL + "/health/data";       //第一个表格的数据
    public static final String ORDER_INFO        = HOST_BASE_URL + "/order/info";      //订单信息
    public static final String DEVICE_LIST       = HOST_BASE_URL + "/device/ds";       //设备列表
    public static final String DEVICE_UNBIND     = HOST_BASE_URL + "/device/unbind";       //解绑数据

    /**
     * The goods list lives under /goods/TV/i, while the single-item detail is /goods/i, so the two
     * must not be swapped.
     */
    public static final String PRODUCT_LIST = HOST_BASE_URL + "/goods/TV/i";                 //获取商品列表
    public static final String PRODUCT_TYPE = HOST_BASE_URL + "/goods/m";                     //获取商品m
    public static final String GOODS_DETAIL = HOST_BASE_URL + "/goods/i";
    public static final String GOODS_BUY    = HOST_BASE_URL + "/order/tv/c";
    public static final String GOODS_PAY    = HOST_BASE_URL + "/order/tv/pay";
    /**
     * ALBUM_LIST uses /album/dv, which is distinct from PHOTO_LIST (/album/a) and PHOTO_ITEM
     * (/album/d), so the three are easy to confuse.
     */
    public static final String ALBUM_LIST   = HOST_BASE_URL + "/album/dv";//详情图片显示
    public static final String BIND_DEVICE           = HOST_BASE_URL + "/device/bind";                  //绑定设备接口
    //     健康档案接口
    public static final String RSSELECT              = HOST_BASE_URL + "/record/rselect";               //健康档案详情
    public static final String DRUG_LIST             = HOST_BASE_URL + "/health/familyDrugReminds";     //提醒
    public static final String PHOTO_LIST            = HOST_BASE_URL + "/album/a";                 //照片列表
    public static final String PHOTO_ITEM            = HOST_BASE_URL + "/album/d";                 //照片详情
    public static final String HEALTH_REPORT3        = HOST_BASE_URL + "/health/report3";         //3日综合报告
    public static final String SMALL_VIDEO_PLAY      = HOST_BASE_URL + "/autoplay/ap";               //小视频
    public static final String CHILD_VIDEO           = HOST_BASE_URL + "/ent/sl";                    //儿童视频
    public static final String FAMILY_QRINFO         = HOST_BASE_URL + "/family/qrinfo";             //二维码
    public static final String DOCTOR_LIST           = HOST_BASE_URL + "/doctor/l";                  //获取医护人员
    public static final String DOCTOR_INFO           = HOST_BASE_URL + "/doctor/info";               //获取医护人员信息
    public static final String XIAOYI_PLAY           = HOST_BASE_URL + "/ent/l";                       //小易播
    /**
     * HEALTH_MY and HEALTH_MY2 are separate endpoints. The 2 is part of the path, not a parameter.
     */
    public static final String HEALTH_MY             = HOST_BASE_URL + "/health/my";
    public static final String HEALTH_MY2            = HOST_BASE_URL + "/health/my2";
    public static final String DOCTOR_VIDEO          = HOST_BASE_URL + "/doctor/videos";
    public static final String HEALTH_ADVICE_THREE   = HOST_BASE_URL + "/health/advice3Levle";         //血压血糖详情的饮食建议等接口
    public static final String HEALTH_AUDIO_TWO      = HOST_BASE_URL + "/health/audio2levle";          //轻音频接口
    public static final String HEALTH_AUDIO_THREE    = HOST_BASE_URL + "/health/audio3levle";          //轻音频接口
    public static final String HEALTH_RINFO          = HOST_BASE_URL + "/health/rinfo";
    public static final String HEALTH_RECIPE_TYPES   = HOST_BASE_URL + "/health/recipeTypes";   //食谱类别，数量
    public static final String HEALTH_RECIPES        = HOST_BASE_URL + "/health/recipes";            //食谱列表
    public static final String HEALTH_RECIPE         = HOST_BASE_URL + "/health/recipeInfo";   //食谱详情
    public static final String HEALTH_RECIPE_TWO     = HOST_BASE_URL + "/health/recipe2Levle";         //食谱详情
    /**
     * All points constants share the /points prefix and differ only in their final segments.
     */
    public static final String POINTS_INDEX        = HOST_BASE_URL + "/points/index";
    public static final String POINTS_GOODS_D      = HOST_BASE_URL + "/points/goods/d";            //积分商品详情
    public static final String POINTS_ORDER_C      = HOST_BASE_URL + "/points/order/c";                  //兑换积分
    public static final String POINTS_ORDER_D      = HOST_BASE_URL + "/points/order/d";                  //积分兑换记录列表
    public static final String POINTS_ORDER_L      = HOST_BASE_URL + "/points/order/l";          //积分兑换
    public static final String POINTS_ORDER_PAY      = HOST_BASE_URL + "/points/order/pay";
    public static final String VOICE_COMBO      = HOST_BASE_URL + "/video/combo";  //获取视频，音频，食谱的地址

    /**
     * VIDEO_DETAIL and VOICE_DETAIL differ only in the first segment, video versus voice, and both
     * end in /d.
     */
    public static final String VIDEO_DETAIL      = HOST_BASE_URL + "/video/d";  //视频
    public static final String VOICE_DETAIL      = HOST_BASE_URL + "/voice/d";  //音频

}
