/*
 * Declares the backend's HTTP endpoints as a Retrofit interface. Every method takes a Kotlin
 * Continuation as its last parameter, so each call is a coroutine suspension point that returns
 * either the ApiResult wrapper or the coroutine suspension marker, which is why the return type is
 * a nullable Object. Endpoint paths carry no leading slash, so Retrofit resolves them beneath the
 * path of the base URL it is given. The document addresses are built from IMG_URL, and Companion
 * republishes every constant through a singleton that the interface's INSTANCE field points at.
 * DefaultImpls has static helpers for the paged list calls that read a bit mask, may replace the
 * page size with 20, and then forward to the same interface method.
 */
package app.api;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.evnomex.danbao.repo.http.ApiResult;
import com.evnomex.danbao.repo.model.request.AdviseRequest;
import com.evnomex.danbao.repo.model.request.BasicUserRequest;
import com.evnomex.danbao.repo.model.request.ChangePhoneRequest;
import com.evnomex.danbao.repo.model.request.ChangePwdRequest;
import com.evnomex.danbao.repo.model.request.CoinExchangeRequest;
import com.evnomex.danbao.repo.model.request.ContactRequest;
import com.evnomex.danbao.repo.model.request.ForgetPasswordRequest;
import com.evnomex.danbao.repo.model.request.LoginRequest;
import com.evnomex.danbao.repo.model.request.PubDynamicRequest;
import com.evnomex.danbao.repo.model.request.RealNameAuthRequest;
import com.evnomex.danbao.repo.model.request.RealPersonAuthRequest;
import com.evnomex.danbao.repo.model.request.RegisterRequest;
import com.evnomex.danbao.repo.model.request.ReportRequest;
import com.evnomex.danbao.repo.model.request.SendSmsCodeRequest;
import com.evnomex.danbao.repo.model.request.StartPayRequest;
import com.evnomex.danbao.repo.model.request.UpdateLocationRequest;
import com.evnomex.danbao.repo.model.request.UserRequest;
import com.evnomex.danbao.repo.model.request.VerifyAuthAliPayRequest;
import com.evnomex.danbao.repo.model.request.VerifyBindAliPayRequest;
import com.evnomex.danbao.repo.model.request.WildfireSignRequest;
import com.evnomex.danbao.repo.model.response.AppUpdateData;
import com.evnomex.danbao.repo.model.response.BasePageResult;
import com.evnomex.danbao.repo.model.response.BaseResponse;
import com.evnomex.danbao.repo.model.response.BindAliPayAccountData;
import com.evnomex.danbao.repo.model.response.BlacklistItemData;
import com.evnomex.danbao.repo.model.response.CoinExchangeResult;
import com.evnomex.danbao.repo.model.response.DynamicItemData;
import com.evnomex.danbao.repo.model.response.FansFocusItemData;
import com.evnomex.danbao.repo.model.response.IncomeItemData;
import com.evnomex.danbao.repo.model.response.LoginData;
import com.evnomex.danbao.repo.model.response.MemberPayResult;
import com.evnomex.danbao.repo.model.response.QiniuTokenData;
import com.evnomex.danbao.repo.model.response.RealNameData;
import com.evnomex.danbao.repo.model.response.RealPersonData;
import com.evnomex.danbao.repo.model.response.ShareContentData;
import com.evnomex.danbao.repo.model.response.StartAliPayData;
import com.evnomex.danbao.repo.model.response.StartWxPayData;
import com.evnomex.danbao.repo.model.response.TencentIMSignData;
import com.evnomex.danbao.repo.model.response.UserInfo;
import com.evnomex.danbao.repo.model.response.VerifyAuthAliPayData;
import com.evnomex.danbao.repo.model.response.VipGoodsItemData;
import com.evnomex.danbao.repo.model.response.VisitorLogItemData;
import com.evnomex.danbao.repo.model.response.WalletData;
import com.evnomex.danbao.repo.model.response.WebPageConfigData;
import com.evnomex.danbao.repo.model.response.WildfireSignData;
import com.evnomex.danbao.repo.model.response.YunXinAccountData;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * @RequestMapping("/meet-biz/app")
 */
public interface ApiService {

    @NotNull
    static final String BASE_URL = "https://api.app.example:4095/meet-biz/app/";


    /**
     * The trailing slash lets the document constants below be formed by plain concatenation with a
     * relative path such as protocol/rules_of_conduct.html. This leaves exactly one separator
     * between the host part and the protocol directory.
     */
    @NotNull
    static final String IMG_URL = "https://img.app.example/";

    /**
     * IMG_URL is a compile-time constant, so this concatenation is also a constant expression.
     * Java copies such values into every class that reads them, so a change to the host or file
     * name only reaches callers that are recompiled.
     */
    @NotNull
    static final String USER_PROTOCOL_URL = IMG_URL + "protocol/user_protocol.html";

    /**
     * The file name here is privacy_policy_new.html, which does not follow the constant's name.
     * Trace this page by the file name rather than by the constant.
     */
    @NotNull
    static final String PRIVACY_POLICY_URL = IMG_URL + "protocol/privacy_policy_new.html";

    /**
     * Built the same way as the other protocol documents: the fixed image host, then the protocol
     * directory, then a file name. It is inlined wherever it is read, like the constants around
     * it.
     */
    @NotNull
    static final String APP_PERMISSION_DESC_URL = IMG_URL + "protocol/app_permission_desc.html";

    /**
     * Same protocol directory as its neighbours; only the file name differs, so moving the
     * directory means editing every one of these concatenations.
     */
    @NotNull
    static final String RULES_OF_CONDUCT_URL = IMG_URL + "protocol/rules_of_conduct.html";

    /**
     * The file name fraud_prevention_guid.html differs from the constant's name. It is used
     * exactly as written, so searching by constant name will not find the file.
     */
    @NotNull
    static final String FRAUD_PREVENTION_URL = IMG_URL + "protocol/fraud_prevention_guid.html";

    /**
     * The last of the protocol document URLs, composed from IMG_URL. Because it is a constant
     * expression, Companion's copy of it is fixed at compile time as well.
     */
    @NotNull
    static final String VIP_SERVICE_PROTOCOL_URL = IMG_URL + "protocol/vip_service_protocol.html";


    /**
     * Interface fields are implicitly public, static and final. Reading this one forces Companion
     * to initialise first, so ApiService.INSTANCE and Companion.INSTANCE always refer to the same
     * object. This field is not a compile-time constant, so reading it triggers the interface's
     * initialisation.
     */
    @NotNull
    static final Companion INSTANCE = Companion.INSTANCE;

    /**
     * Being nested in an interface makes this class implicitly public and static. It holds no
     * instance state: each field is a static copy of an interface constant, so code that goes
     * through Companion sees the same strings as code that names ApiService directly.
     */
    final class Companion {

        /**
         * Created eagerly when Companion's class is initialised. No constructor is declared, so
         * the default one stays available, and this field is simply the instance the interface
         * exposes.
         */
        public static final Companion INSTANCE = new Companion();


        /**
         * Each URL field below copies the interface constant with the same name. The source is a
         * constant expression, so each copy is one too, and both are inlined with identical text.
         * They cannot drift apart at run time; they can only differ if one side is edited.
         */
        @NotNull
        public final static String BASE_URL = ApiService.BASE_URL;

        /**
         * Copy of the image host. The protocol document fields below also derive from the
         * interface's IMG_URL, not from this field.
         */
        @NotNull
        public final static String IMG_URL = ApiService.IMG_URL;

        /**
         * Mirrors the interface value and is inlined into readers, so a change must be made in
         * ApiService, where the concatenation happens.
         */
        @NotNull
        public final static String USER_PROTOCOL_URL = ApiService.USER_PROTOCOL_URL;

        /**
         * Mirrors the privacy policy address, including its _new file-name suffix.
         */
        @NotNull
        public final static String PRIVACY_POLICY_URL = ApiService.PRIVACY_POLICY_URL;

        /**
         * Mirrors the permission description address; the two must stay equal, and the assignment
         * guarantees that.
         */
        @NotNull
        public final static String APP_PERMISSION_DESC_URL = ApiService.APP_PERMISSION_DESC_URL;

        /**
         * Mirrors the rules of conduct address from the interface.
         */
        @NotNull
        public final static String RULES_OF_CONDUCT_URL = ApiService.RULES_OF_CONDUCT_URL;

        /**
         * Mirrors the fraud prevention address, with its file name spelled as in the interface
         * constant.
         */
        @NotNull
        public final static String FRAUD_PREVENTION_URL = ApiService.FRAUD_PREVENTION_URL;

        /**
         * Mirrors the VIP service agreement address; this is the last constant republished by
         * Companion.
         */
        @NotNull
        public final static String VIP_SERVICE_PROTOCOL_URL = ApiService.VIP_SERVICE_PROTOCOL_URL;


    }


    /**
     * 接口地址：/register
     * 接口说明：注册
     * 请求方式：Post
     */
    @Nullable
    @POST("register")
    Object register(@Body @NotNull RegisterRequest body, @NotNull Continuation<? super ApiResult<BaseResponse<String>>> cont);


    /**
     * 接口地址：/login
     * 接口说明：登录
     * 请求方式：Post
     */
    @Nullable
    @POST("login")
    Object login(@Body @NotNull LoginRequest body, @NotNull Continuation<? super ApiResult<BaseResponse<LoginData>>> cont);


    /**
     * 接口地址：/user
     * 接口说明：获取自己的用户信息
     * 请求方式：Get
     */
    @Nullable
    @GET("user")
    Object getUserInfo(@NotNull Continuation<? super ApiResult<BaseResponse<UserInfo>>> continuation);


    /**
     * 接口地址：/user
     * 接口说明：修改用户信息
     * 请求方式：PUT
     */
    @Nullable
    @PUT("user")
    Object updateUser(@Body @NotNull UserRequest body, @NotNull Continuation<? super ApiResult<BaseResponse>> cont);

    /**
     * 接口地址：/user/pwd
     * 接口说明：修改密码
     * 请求方式：PUT
     */
    @Nullable
    @PUT("user/pwd")
    Object changePassword(@Body @NotNull ChangePwdRequest body, @NotNull Continuation<? super ApiResult<BaseResponse>> cont);

    /**
     * 接口地址：/user/phone
     * 接口说明：修改手机号
     * 请求方式：PUT
     */
    @Nullable
    @PUT("user/phone")
    Object changePhone(@Body @NotNull ChangePhoneRequest body, @NotNull Continuation<? super ApiResult<BaseResponse>> cont);

    /**
     * 接口地址：/user/refresh-token
     * 接口说明：刷新Token
     * 请求方式：Get
     */
    @Nullable
    @GET("user/refresh-token")
    Object refreshToken(@NotNull Continuation<? super ApiResult<BaseResponse<LoginData>>> cont);

    /**
     * 接口地址：/reset-pwd
     * 接口说明：重置密码
     * 请求方式：Post
     */
    @Nullable
    @POST("reset-pwd")
    Object resetPassword(@Body @NotNull ForgetPasswordRequest body, @NotNull Continuation<? super ApiResult<BaseResponse<String>>> cont);

    /**
     * 接口地址：/auth/real-name
     * 接口说明：提交实名认证
     * 请求方式：Post
     */

    @Nullable
    @POST("auth/real-name")
    Object submitRealNameAuth(@Body @NotNull RealNameAuthRequest body, @NotNull Continuation<? super ApiResult<BaseResponse>> cont);


    /**
     * 接口地址：/auth/real-name
     * 接口说明：获取实名认证状态
     * 请求方式：Get
     */

    @Nullable
    @GET("auth/real-name")
    Object getRealNameAuth(@NotNull Continuation<? super ApiResult<BaseResponse<RealNameData>>> cont);


    /**
     * 接口地址：/auth/real-person
     * 接口说明：提交真人认证
     * 请求方式：Post
     */

    @Nullable
    @POST("auth/real-person")
    Object submitRealPersonAuth(@Body @NotNull RealPersonAuthRequest body, @NotNull Continuation<? super ApiResult<BaseResponse>> cont);


    /**
     * 接口地址：/auth/real-person
     * 接口说明：获取真人认证状态
     * 请求方式：Get
     */

    @Nullable
    @GET("auth/real-person")
    Object getRealPersonAuth(@NotNull Continuation<? super ApiResult<BaseResponse<RealPersonData>>> cont);

    /**
     * 接口地址：/user/list/recommend
     * 接口说明：获取推荐列表
     * 请求方式：Get
     */
    @Nullable
    @GET("user/list/recommend")
    Object getUserListRecommend(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @NotNull Continuation<? super ApiResult<BaseResponse<BasePageResult<UserInfo>>>> cont);


    /**
     * 接口地址：/user/list/nearby
     * 接口说明：获取附近的用户列表
     * 请求方式：Get
     */
    @Nullable
    @GET("user/list/nearby")
    Object getUserListNearby(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @NotNull Continuation<? super ApiResult<BaseResponse<BasePageResult<UserInfo>>>> cont);


    /**
     * 接口地址：/focus
     * 接口说明：获取我的关注列表
     * 请求方式：Get
     */
    @Nullable
    @GET("focus")
    Object getMyFocusList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @NotNull Continuation<? super ApiResult<BaseResponse<BasePageResult<FansFocusItemData>>>> cont);

    /**
     * 接口地址：/focus/me
     * 接口说明：获取关注我的列表
     * 请求方式：Get
     */
    @Nullable
    @GET("focus/me")
    Object getMyFansList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @NotNull Continuation<? super ApiResult<BaseResponse<BasePageResult<FansFocusItemData>>>> cont);


    /**
     * 接口地址：/focus/:focusUserid
     * 接口说明：关注某人
     * 请求方式：Post
     */
    @Nullable
    @POST("focus/{focusUserid}")
    Object followUser(@Path("focusUserid") int focusUserid, @NotNull Continuation<? super ApiResult<BaseResponse<BasePageResult>>> cont);

    /**
     * 接口地址：/focus/:focusUserid
     * 接口说明：取消关注
     * 请求方式：Delete
     */
    @Nullable
    @DELETE("focus/{focusUserid}")
    Object unfollowUser(@Path("focusUserid") int focusUserid, @NotNull Continuation<? super ApiResult<BaseResponse<BasePageResult>>> cont);


    /**
     * 接口地址：/visit/me
     * 接口说明：我的访客记录
     * 请求方式：Get
     */
    @Nullable
    @GET("visit/me")
    Object getVisitorMeLogList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @NotNull Continuation<? super ApiResult<BaseResponse<BasePageResult<VisitorLogItemData>>>> cont);


    /**
     * 接口地址：/visit/whom
     * 接口说明：我的谁看过我
     * 请求方式：Get
     */
    @Nullable
    @GET("visit/whom")
    Object getVisitorWhomLogMeList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @NotNull Continuation<? super ApiResult<BaseResponse<BasePageResult<VisitorLogItemData>>>> cont);


    /**
     * 接口地址：/account/wallet
     * 接口说明：我的钱包
     * 请求方式：Get
     */
    @Nullable
    @GET("account/wallet")
    Object getWallet(@NotNull Continuation<? super ApiResult<BaseResponse<WalletData>>> cont);


    /**
     * 接口地址：/account/incomes
     * 接口说明：收入流水列表
     * 请求方式：Get
     */
    @Nullable
    @GET("account/incomes")
    Object getWalletIncomes(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @NotNull Continuation<? super ApiResult<BaseResponse<BasePageResult<IncomeItemData>>>> cont);


    /**
     * 接口地址：/account/zfb
     * 接口说明：获取绑定支付宝账号
     * 请求方式：Get
     */
    @Nullable
    @GET("account/zfb")
    Object getBindAliPayAccount(@NotNull Continuation<? super ApiResult<BaseResponse<BindAliPayAccountData>>> cont);


    /**
     * 接口地址：/account/zfb/verify/auth
     * 接口说明：验证支付宝授权结果
     * 请求方式：Post
     */
    @Nullable
    @POST("account/zfb/verify/auth")
    Object verifyAuthAliPay(@Body @NotNull VerifyAuthAliPayRequest body, @NotNull Continuation<? super ApiResult<BaseResponse<VerifyAuthAliPayData>>> cont);

    /**
     * 接口地址：/account/zfb/verify/bind
     * 接口说明：验证支付宝绑定授权结果
     * 请求方式：POST
     */
    @Nullable
    @POST("account/zfb/verify/bind")
    Object verifyBindAliPay(@Body @NotNull VerifyBindAliPayRequest body, @NotNull Continuation<? super ApiResult<? extends BaseResponse<? extends Map<String, String>>>> cont);

    /**
     * 接口地址：/sms-code
     * 接口说明：发送验证码
     * 请求方式：POST
     */
    @Nullable
    @POST("sms-code")
    Object sendSmsCode(@Body @NotNull SendSmsCodeRequest body, @NotNull Continuation<? super ApiResult<BaseResponse>> cont);

    /**
     * 接口地址：/user/sms-code
     * 接口说明：发送验证码
     * 请求方式：POST
     */
    @Nullable
    @POST("user/sms-code")
    Object sendUserSmsCode(@Body @NotNull SendSmsCodeRequest body, @NotNull Continuation<? super ApiResult<BaseResponse>> cont);

    /**
     * 接口地址：/dic/qn-token/{type}
     * 接口说明：获取七牛Token
     * 请求方式：Get
     */
    @Nullable
    @GET("dic/qn-token/{type}")
    Object getQiniuToken(@Path("type") int type, @NotNull Continuation<? super ApiResult<BaseResponse<QiniuTokenData>>> cont);


    /**
     * 接口地址：/user/location
     * 接口说明：上报经纬度
     * 请求方式：Post
     */
    @Nullable
    @POST("user/location")
    Object updateLocation(@Body @NotNull UpdateLocationRequest body, @NotNull Continuation<? super ApiResult<BaseResponse<BasePageResult>>> cont);


    /**
     * 接口地址：/dic/webpage-cfg
     * 接口说明：获取参数配置
     * 请求方式：Get
     */
    @Nullable
    @GET("dic/webpage-cfg")
    Object getWebPageConfig(@NotNull Continuation<? super ApiResult<BaseResponse<WebPageConfigData>>> cont);


    /**
     * 接口地址：/im/netease-yx-account
     * 接口说明：获取云信账号
     * 请求方式：Get
     */
    @Nullable
    @GET("im/netease-yx-account")
    Object getYunXinAccount(@NotNull Continuation<? super ApiResult<BaseResponse<YunXinAccountData>>> cont);


    /**
     * 接口地址：/im/tencent-sign
     * 接口说明：获取腾讯IM UserId和 UserSig
     * 请求方式：Post
     */
    @Nullable
    @POST("im/tencent-sign")
    Object getTencentIMSign(@NotNull Continuation<? super ApiResult<BaseResponse<TencentIMSignData>>> cont);

    /**
     * 接口地址：/im/wfc-sign
     * 接口说明：获取对应的token
     * 请求方式：POST
     */
    @Nullable
    @POST("im/wfc-sign")
    Object signWildfire(@Body @NotNull WildfireSignRequest body, @NotNull Continuation<? super ApiResult<BaseResponse<WildfireSignData>>> cont);


    /**
     * 接口地址：/invite/shares
     * 接口说明：获取分享内容
     * 请求方式：Get
     */
    @Nullable
    @GET("invite/shares")
    Object getShareContents(@NotNull Continuation<? super ApiResult<? extends BaseResponse<? extends List<ShareContentData>>>> cont);

    /**
     * 接口地址：/user/{otherId}
     * 接口说明：获取某个用户的详情
     * 请求方式：Get
     */
    @Nullable
    @GET("user/{otherId}")
    Object getUser(@Path("otherId") int otherId, @NotNull Continuation<? super ApiResult<BaseResponse<UserInfo>>> cont);

    /**
     * 接口地址：/user/basic
     * 接口说明：填写基本信息
     * 请求方式：PUT
     */
    @Nullable
    @PUT("user/basic")
    Object updateBasicUser(@NotNull @Body BasicUserRequest body, @NotNull Continuation<? super ApiResult<BaseResponse>> cont);


    /**
     * 接口地址：/user/gain-award
     * 接口说明：领取奖励
     * 请求方式：POST
     */
    @Nullable
    @POST("user/gain-award")
    Object gainAward(@NotNull Continuation<? super ApiResult<BaseResponse>> cont);


    /**
     * 接口地址：/user/remove
     * 接口说明：注销账户
     * 请求方式：POST
     */
    @Nullable
    @POST("user/remove")
    Object deleteAccount(@NotNull Continuation<? super ApiResult<BaseResponse>> cont);


    /**
     * 接口地址：/app-release/latest
     * 接口说明：获取最新app版本信息
     * 请求方式：Get
     */
    @Nullable
    @GET("app-release/latest")
    Object getLatestAppRelease(@NotNull Continuation<? super ApiResult<BaseResponse<AppUpdateData>>> cont);


    /**
     * 接口地址：/feedback
     * 接口说明：意见反馈或投诉
     * 请求方式：Post
     */
    @Nullable
    @POST("feedback")
    Object submitAdvice(@Body @NotNull AdviseRequest body, @NotNull Continuation<? super ApiResult<BaseResponse<BasePageResult>>> cont);


    /**
     * 接口地址：/report
     * 接口说明：举报用户
     * 请求方式：Post
     */
    @Nullable
    @POST("report")
    Object report(@Body @NotNull ReportRequest body, @NotNull Continuation<? super ApiResult<BaseResponse>> cont);


    /**
     * 接口地址：/chat/contact-kf
     * 接口说明：开启会话
     * 请求方式：Post
     */
    @Nullable
    @POST("chat/contact-kf")
    Object contactCustomerService(@Body @NotNull ContactRequest body, @NotNull Continuation<? super ApiResult<BaseResponse<BasePageResult>>> cont);


    /**
     * 接口地址：/black-list
     * 接口说明：获取黑名单列表
     * 请求方式：Get
     */
    @Nullable
    @GET("black-list")
    Object getBlacklist(@Query("pageIndex") int pageIndex,
                        @Query("pageSize") int pageSize,
                        @NotNull Continuation<? super ApiResult<BaseResponse<BasePageResult<BlacklistItemData>>>> cont);

    /**
     * 接口地址：/black-list/{blackedId}
     * 接口说明：拉黑
     * 请求方式：Post
     */
    @Nullable
    @POST("black-list/{blackedId}")
    Object addToBlacklist(@Path("blackedId") int blackedId, @NotNull Continuation<? super ApiResult<BaseResponse>> cont);


    /**
     * 接口地址：/black-list/{blackedId}
     * 接口说明：取消拉黑
     * 请求方式：DELETE
     */
    @Nullable
    @DELETE("black-list/{blackedId}")
    Object removeFromBlacklist(@Path("blackedId") int blackedId, @NotNull Continuation<? super ApiResult<BaseResponse>> cont);

    /**
     * 接口地址: /recharge/vip-goods
     * 接口说明：获取VIP商品列表
     * 请求方式: Get
     */
    @Nullable
    @GET("recharge/vip-goods")
    Object getVipGoods(@NotNull Continuation<? super ApiResult<? extends BaseResponse<? extends List<VipGoodsItemData>>>> cont);

    /**
     * 接口地址: /recharge/start-wxpay
     * 接口说明：开始创建微信支付
     * 请求方式: Post
     */
    @Nullable
    @POST("recharge/start-wxpay")
    Object startWxPay(@Body @NotNull StartPayRequest body, @NotNull Continuation<? super ApiResult<BaseResponse<StartWxPayData>>> cont);

    /**
     * 接口地址: /recharge/start-alipay
     * 接口说明：开始创建支付宝支付
     * 请求方式: Post
     */
    @Nullable
    @POST("recharge/start-alipay")
    Object startAliPay(@Body @NotNull StartPayRequest body, @NotNull Continuation<? super ApiResult<BaseResponse<StartAliPayData>>> cont);


    /**
     * 接口地址: /recharge/pay-result
     * 接口说明：获取支付结果
     * 请求方式: Get
     */
    @Nullable
    @GET("recharge/pay-result")
    Object getPayResult(@Query("tradeNo") @NotNull String tradeNo, @NotNull Continuation<? super ApiResult<BaseResponse<MemberPayResult>>> cont);

    /**
     * 接口地址: /dic/give-vip-days
     * 接口说明：查看赠送会员的天数
     * 请求方式: Get
     */
    @Nullable
    @GET("dic/give-vip-days")
    Object getGiveVipDays(@NotNull Continuation<? super ApiResult<BaseResponse<Integer>>> cont);

    /**
     * 接口地址: /recharge/coin-exchange
     * 接口说明：兑换金币
     * 请求方式: Post
     */
    @Nullable
    @POST("recharge/coin-exchange")
    Object exchangeCoin(@Body @NotNull CoinExchangeRequest body, @NotNull Continuation<? super ApiResult<BaseResponse<CoinExchangeResult>>> cont);

    /* 动态相关 */

    /**
     * 接口地址: /dynamic
     * 接口说明：取自己发布的动态列表
     * 请求方式: Get
     */
    @Nullable
    @GET("dynamic")
    Object getMyDynamicList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @NotNull Continuation<? super ApiResult<BaseResponse<BasePageResult<DynamicItemData>>>> cont);

    /**
     * 接口地址: /dynamic/focus
     * 接口说明：取自己关注用户发布的动态列表
     * 请求方式: Get
     */
    @Nullable
    @GET("dynamic/focus")
    Object getFocusDynamicList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @NotNull Continuation<? super ApiResult<BaseResponse<BasePageResult<DynamicItemData>>>> cont);

    /**
     * 接口地址: /dynamic/{otherId}
     * 接口说明：取某个用户发布的动态列表
     * 请求方式: Get
     */
    @Nullable
    @GET("dynamic/{otherId}")
    Object getUserDynamicList(@Path("otherId") @NotNull String otherId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @NotNull Continuation<? super ApiResult<BaseResponse<BasePageResult<DynamicItemData>>>> cont);

    /**
     * 接口地址: /dynamic/{id}
     * 接口说明：删除自己的动态
     * 请求方式: Delete
     */
    @Nullable
    @DELETE("dynamic/{id}")
    Object deleteDynamic(@Path("id") int dynamicId, @NotNull Continuation<? super ApiResult<BaseResponse>> cont);

    /**
     * 接口地址: /dynamic/city
     * 接口说明：获取同城的动态列表
     * 请求方式: Get
     */
    @Nullable
    @GET("dynamic/city")
    Object getCityDynamicList(@Query("city") @NotNull String city, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @NotNull Continuation<? super ApiResult<BaseResponse<BasePageResult<DynamicItemData>>>> cont);


    /**
     * 接口地址: /dynamic
     * 接口说明：发布动态
     * 请求方式: Post
     */
    @Nullable
    @POST("dynamic")
    Object publishDynamic(@Body @NotNull PubDynamicRequest body, @NotNull Continuation<? super ApiResult<BaseResponse<BasePageResult>>> cont);

    /**
     * 接口地址: /dynamic/up-vote/{id}
     * 接口说明：对动态点赞
     * 请求方式: Post
     */
    @Nullable
    @POST("dynamic/up-vote/{id}")
    Object upVoteDynamic(@Path("id") int dynamicId, @NotNull Continuation<? super ApiResult<BaseResponse>> cont);

    /**
     * 接口地址: /dynamic/cancel-vote/{id}
     * 接口说明：取消点赞
     * 请求方式: Post
     */
    @Nullable
    @POST("dynamic/cancel-vote/{id}")
    Object cancelUpVoteDynamic(@Path("id") int dynamicId, @NotNull Continuation<? super ApiResult<BaseResponse>> cont);


    /**
     * Default-argument helpers: when the corresponding bit of the mask is set,
     * pageSize falls back to 20.
     */
    final class DefaultImpls {
        /**
         * The mask bits follow parameter order after the service: value 1 would mark pageIndex and
         * value 2 marks pageSize. Only the pageSize bit is consulted, so pageIndex is always
         * forwarded as given. Example: pageIndex 3, pageSize 0 and mask 2 forward (3, 20), while
         * mask 1 forwards (3, 0).
         */
        public static Object getBlacklist$default(ApiService service, int pageIndex, int pageSize, Continuation continuation, int mask, Object marker) {
            // Any non-null marker aborts with an exception before the service is touched, so no
            // request is built and the continuation is never handed on.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getBlacklist");
            }
            // The continuation passes through unchanged, so this helper returns exactly what the
            // service call returns, which may be the coroutine suspension marker rather than a
            // result.
            return service.getBlacklist(pageIndex, (mask & 2) != 0 ? 20 : pageSize, continuation);
        }

        /**
         * Here city takes the first slot, which shifts pageSize to bit value 4. A mask of 2 would
         * mark only pageIndex and leave pageSize alone. Example: city "c", pageIndex 1, pageSize 0
         * and mask 4 forward ("c", 1, 20).
         */
        public static Object getCityDynamicList$default(ApiService service, String city, int pageIndex, int pageSize, Continuation continuation, int mask, Object marker) {
            // This check runs before the mask is read, so a rejected call never computes the page
            // size.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCityDynamicList");
            }
            // The city string is forwarded as received and becomes the city query parameter of the
            // request. Only the third argument can change.
            return service.getCityDynamicList(city, pageIndex, (mask & 4) != 0 ? 20 : pageSize, continuation);
        }

        /**
         * Same shape as the blacklist helper but for the dynamic feed of followed users. When bit
         * value 2 is clear, any pageSize, including zero or a negative number, passes through
         * untouched.
         */
        public static Object getFocusDynamicList$default(ApiService service, int pageIndex, int pageSize, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getFocusDynamicList");
            }
            // The ternary decides only the page size. With mask 6 the result is still 20, because
            // bit value 2 is set and the other bits are ignored.
            return service.getFocusDynamicList(pageIndex, (mask & 2) != 0 ? 20 : pageSize, continuation);
        }

        /**
         * Serves the caller's own dynamic list. With mask 3 both low bits are set, yet pageIndex
         * still comes from the argument because no default exists for it. Example: (5, 99, mask 3)
         * forwards (5, 20).
         */
        public static Object getMyDynamicList$default(ApiService service, int pageIndex, int pageSize, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getMyDynamicList");
            }
            // Without bit value 2 the helper adds nothing over a direct call. The caller's
            // pageSize reaches the query parameter unchanged.
            return service.getMyDynamicList(pageIndex, (mask & 2) != 0 ? 20 : pageSize, continuation);
        }

        /**
         * Paged fans list. Its mask layout matches the other two-integer helpers: bit value 2
         * swaps in 20 as the page size.
         */
        public static Object getMyFansList$default(ApiService service, int pageIndex, int pageSize, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getMyFansList");
            }
            // The forwarded call carries pageIndex and pageSize as query parameters of focus/me.
            return service.getMyFansList(pageIndex, (mask & 2) != 0 ? 20 : pageSize, continuation);
        }

        /**
         * Paged list of users being followed. It uses the same bit value 2 and the same default of
         * 20 as the fans helper.
         */
        public static Object getMyFocusList$default(ApiService service, int pageIndex, int pageSize, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getMyFocusList");
            }
            // Example: pageIndex 0, pageSize 50 and mask 0 forward (0, 50). With mask 2 the same
            // call forwards (0, 20).
            return service.getMyFocusList(pageIndex, (mask & 2) != 0 ? 20 : pageSize, continuation);
        }

        /**
         * otherId is a String here, although getUser takes an int. Retrofit places it into the
         * dynamic/{otherId} path segment, and because it takes the first slot, the page-size bit
         * is again value 4.
         */
        public static Object getUserDynamicList$default(ApiService service, String otherId, int pageIndex, int pageSize, Continuation continuation, int mask, Object marker) {
            // The marker check is identical across all helpers; only the function name in the
            // message differs.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUserDynamicList");
            }
            // otherId and pageIndex are forwarded unchanged. Example: ("7", 2, 0, mask 4) forwards
            // ("7", 2, 20).
            return service.getUserDynamicList(otherId, pageIndex, (mask & 4) != 0 ? 20 : pageSize, continuation);
        }

        /**
         * Nearby users list. Bit value 2 selects the default of 20, and pageIndex is taken as
         * given.
         */
        public static Object getUserListNearby$default(ApiService service, int pageIndex, int pageSize, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUserListNearby");
            }
            // The forwarded call fills the query parameters of user/list/nearby. Any location it
            // depends on is not passed through this helper.
            return service.getUserListNearby(pageIndex, (mask & 2) != 0 ? 20 : pageSize, continuation);
        }

        /**
         * Recommended users list. The mask handling matches the nearby helper exactly.
         */
        public static Object getUserListRecommend$default(ApiService service, int pageIndex, int pageSize, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUserListRecommend");
            }
            // Example: pageIndex 1, pageSize 10 and mask 2 forward (1, 20), so the caller's
            // explicit 10 is discarded whenever that bit is set.
            return service.getUserListRecommend(pageIndex, (mask & 2) != 0 ? 20 : pageSize, continuation);
        }

        /**
         * Visitor log for visit/me, paged with the same default rule as the other list helpers.
         */
        public static Object getVisitorMeLogList$default(ApiService service, int pageIndex, int pageSize, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getVisitorMeLogList");
            }
            // Only the page size can change; the continuation and pageIndex pass straight through.
            return service.getVisitorMeLogList(pageIndex, (mask & 2) != 0 ? 20 : pageSize, continuation);
        }

        /**
         * Visitor log for visit/whom. Bit value 2 replaces pageSize with 20 and leaves every other
         * argument as received.
         */
        public static Object getVisitorWhomLogMeList$default(ApiService service, int pageIndex, int pageSize, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getVisitorWhomLogMeList");
            }
            // Example: mask 0 with pageSize 15 forwards 15. Setting bit value 2 forwards 20
            // instead.
            return service.getVisitorWhomLogMeList(pageIndex, (mask & 2) != 0 ? 20 : pageSize, continuation);
        }

        /**
         * Paged income records. This is the last helper in the class, following the same bit value
         * 2 rule with its default of 20.
         */
        public static Object getWalletIncomes$default(ApiService service, int pageIndex, int pageSize, Continuation continuation, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getWalletIncomes");
            }
            // The result is returned as the raw Object from the service, either the ApiResult or
            // the suspension marker, with no wrapping here.
            return service.getWalletIncomes(pageIndex, (mask & 2) != 0 ? 20 : pageSize, continuation);
        }
    }
}
