/*
 * Declares the backend's HTTP endpoints for Retrofit, which generates the implementation when
 * ApiFactory.apiService calls create on this interface. Each suspend function pairs an HTTP verb
 * with a path relative to BASE_URL. ResultCallAdapterFactory wraps the outcome in ApiResult. The
 * Moshi converter turns @Body objects into JSON and parses replies into BaseResponse of the stated
 * payload type. Braced path segments are filled from @Path arguments, and every endpoint that
 * takes pageIndex also takes pageSize, which is 20 when a Kotlin caller omits it. The companion
 * object holds the server root and the addresses of the static pages.
 */
package app.api

import com.evnomex.danbao.repo.http.ApiResult
import com.evnomex.danbao.repo.model.request.AdviseRequest
import com.evnomex.danbao.repo.model.request.BasicUserRequest
import com.evnomex.danbao.repo.model.request.ChangePhoneRequest
import com.evnomex.danbao.repo.model.request.ChangePwdRequest
import com.evnomex.danbao.repo.model.request.CoinExchangeRequest
import com.evnomex.danbao.repo.model.request.ContactRequest
import com.evnomex.danbao.repo.model.request.ForgetPasswordRequest
import com.evnomex.danbao.repo.model.request.LoginRequest
import com.evnomex.danbao.repo.model.request.PubDynamicRequest
import com.evnomex.danbao.repo.model.request.RealNameAuthRequest
import com.evnomex.danbao.repo.model.request.RealPersonAuthRequest
import com.evnomex.danbao.repo.model.request.RegisterRequest
import com.evnomex.danbao.repo.model.request.ReportRequest
import com.evnomex.danbao.repo.model.request.SendSmsCodeRequest
import com.evnomex.danbao.repo.model.request.StartPayRequest
import com.evnomex.danbao.repo.model.request.UpdateLocationRequest
import com.evnomex.danbao.repo.model.request.UserRequest
import com.evnomex.danbao.repo.model.request.VerifyAuthAliPayRequest
import com.evnomex.danbao.repo.model.request.VerifyBindAliPayRequest
import com.evnomex.danbao.repo.model.request.WildfireSignRequest
import com.evnomex.danbao.repo.model.response.AppUpdateData
import com.evnomex.danbao.repo.model.response.BasePageResult
import com.evnomex.danbao.repo.model.response.BaseResponse
import com.evnomex.danbao.repo.model.response.BindAliPayAccountData
import com.evnomex.danbao.repo.model.response.BlacklistItemData
import com.evnomex.danbao.repo.model.response.CoinExchangeResult
import com.evnomex.danbao.repo.model.response.DynamicItemData
import com.evnomex.danbao.repo.model.response.FansFocusItemData
import com.evnomex.danbao.repo.model.response.IncomeItemData
import com.evnomex.danbao.repo.model.response.LoginData
import com.evnomex.danbao.repo.model.response.MemberPayResult
import com.evnomex.danbao.repo.model.response.QiniuTokenData
import com.evnomex.danbao.repo.model.response.RealNameData
import com.evnomex.danbao.repo.model.response.RealPersonData
import com.evnomex.danbao.repo.model.response.ShareContentData
import com.evnomex.danbao.repo.model.response.StartAliPayData
import com.evnomex.danbao.repo.model.response.StartWxPayData
import com.evnomex.danbao.repo.model.response.TencentIMSignData
import com.evnomex.danbao.repo.model.response.UserInfo
import com.evnomex.danbao.repo.model.response.VerifyAuthAliPayData
import com.evnomex.danbao.repo.model.response.VipGoodsItemData
import com.evnomex.danbao.repo.model.response.VisitorLogItemData
import com.evnomex.danbao.repo.model.response.WalletData
import com.evnomex.danbao.repo.model.response.WebPageConfigData
import com.evnomex.danbao.repo.model.response.WildfireSignData
import com.evnomex.danbao.repo.model.response.YunXinAccountData


import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * @RequestMapping("/meet-biz/app")
 */
interface ApiService {

    /**
     * Constants sit in the interface's companion so callers can read them as ApiService.BASE_URL
     * and so on without an instance of the generated service.
     */
    companion object {
        /**
         * Retrofit rejects a base URL that does not end in '/'. The endpoint paths here have no
         * leading slash, so 'register' resolves to the register resource under /meet-biz/app/. A
         * path written with a leading slash would drop that prefix. ApiFactory.baseUrl uses this
         * value unless the danbao.base.url system property is set.
         */
        const val BASE_URL = "https://api.app.example:4095/meet-biz/app/"


        /**
         * Host for static pages, separate from the API root. It ends in '/' so each page constant
         * below can append a relative 'protocol/...' path without doubling or losing a slash.
         */
        const val IMG_URL = "https://img.app.example/"

        /**
         * This and the page URLs below are constant expressions, so they are inlined into every
         * class that reads them. Changing IMG_URL or a path takes effect in a caller only once
         * that caller is recompiled too.
         */
        const val USER_PROTOCOL_URL = IMG_URL + "protocol/user_protocol.html"

        /**
         * Built on the same IMG_URL prefix as the other pages, so moving the page host means
         * editing IMG_URL only.
         */
        const val PRIVACY_POLICY_URL = IMG_URL + "protocol/privacy_policy_new.html"

        const val APP_PERMISSION_DESC_URL = IMG_URL + "protocol/app_permission_desc.html"

        const val RULES_OF_CONDUCT_URL = IMG_URL + "protocol/rules_of_conduct.html"

        const val FRAUD_PREVENTION_URL = IMG_URL + "protocol/fraud_prevention_guid.html"

        /**
         * Like the other page addresses, this is a compile-time constant string, so it can also
         * appear in annotation arguments.
         */
        const val VIP_SERVICE_PROTOCOL_URL = IMG_URL + "protocol/vip_service_protocol.html"
    }


    /**
     * 接口地址：/register
     * 接口说明：注册
     * 请求方式：Post
     */
    @POST("register")
    suspend fun register(@Body body: RegisterRequest): ApiResult<BaseResponse<String>>


    /**
     * 接口地址：/login
     * 接口说明：登录
     * 请求方式：Post
     */
    @POST("login")
    suspend fun login(@Body body: LoginRequest): ApiResult<BaseResponse<LoginData>>


    /**
     * 接口地址：/user
     * 接口说明：获取自己的用户信息
     * 请求方式：Get
     */
    @GET("user")
    suspend fun getUserInfo(): ApiResult<BaseResponse<UserInfo>>


    /**
     * 接口地址：/user
     * 接口说明：修改用户信息
     * 请求方式：PUT
     */
    @PUT("user")
    suspend fun updateUser(@Body request: UserRequest): ApiResult<BaseResponse<Any>>

    /**
     * 接口地址：/user/pwd
     * 接口说明：修改密码
     * 请求方式：PUT
     */
    @PUT("user/pwd")
    suspend fun changePassword(@Body body: ChangePwdRequest): ApiResult<BaseResponse<Any>>

    /**
     * 接口地址：/user/phone
     * 接口说明：修改手机号
     * 请求方式：PUT
     */
    @PUT("user/phone")
    suspend fun changePhone(@Body body: ChangePhoneRequest): ApiResult<BaseResponse<Any>>

    /**
     * 接口地址：/user/refresh-token
     * 接口说明：刷新Token
     * 请求方式：Get
     */
    @GET("user/refresh-token")
    suspend fun refreshToken(): ApiResult<BaseResponse<LoginData>>

    /**
     * 接口地址：/reset-pwd
     * 接口说明：重置密码
     * 请求方式：Post
     */
    @POST("reset-pwd")
    suspend fun resetPassword(@Body body: ForgetPasswordRequest): ApiResult<BaseResponse<String>>

    /**
     * 接口地址：/auth/real-name
     * 接口说明：提交实名认证
     * 请求方式：Post
     */

    @POST("auth/real-name")
    suspend fun submitRealNameAuth(@Body body: RealNameAuthRequest): ApiResult<BaseResponse<Any>>


    /**
     * 接口地址：/auth/real-name
     * 接口说明：获取实名认证状态
     * 请求方式：Get
     */

    @GET("auth/real-name")
    suspend fun getRealNameAuth(): ApiResult<BaseResponse<RealNameData>>


    /**
     * 接口地址：/auth/real-person
     * 接口说明：提交真人认证
     * 请求方式：Post
     */

    @POST("auth/real-person")
    suspend fun submitRealPersonAuth(@Body body: RealPersonAuthRequest): ApiResult<BaseResponse<Any>>


    /**
     * 接口地址：/auth/real-person
     * 接口说明：获取真人认证状态
     * 请求方式：Get
     */

    @GET("auth/real-person")
    suspend fun getRealPersonAuth(): ApiResult<BaseResponse<RealPersonData>>

    /**
     * 接口地址：/user/list/recommend
     * 接口说明：获取推荐列表
     * 请求方式：Get
     */
    @GET("user/list/recommend")
    suspend fun getUserListRecommend(@Query("pageIndex") pageIndex: Int, @Query("pageSize") pageSize: Int = 20): ApiResult<BaseResponse<BasePageResult<UserInfo>>>


    /**
     * 接口地址：/user/list/nearby
     * 接口说明：获取附近的用户列表
     * 请求方式：Get
     */
    @GET("user/list/nearby")
    suspend fun getUserListNearby(@Query("pageIndex") pageIndex: Int, @Query("pageSize") pageSize: Int = 20): ApiResult<BaseResponse<BasePageResult<UserInfo>>>


    /**
     * 接口地址：/focus
     * 接口说明：获取我的关注列表
     * 请求方式：Get
     */
    @GET("focus")
    suspend fun getFocusPage(@Query("pageIndex") pageIndex: Int, @Query("pageSize") pageSize: Int = 20): ApiResult<BaseResponse<BasePageResult<FansFocusItemData>>>

    /**
     * 接口地址：/focus/me
     * 接口说明：获取关注我的列表
     * 请求方式：Get
     */
    @GET("focus/me")
    suspend fun getFansPage(@Query("pageIndex") pageIndex: Int, @Query("pageSize") pageSize: Int = 20): ApiResult<BaseResponse<BasePageResult<FansFocusItemData>>>


    /**
     * 接口地址：/focus/:focusUserid
     * 接口说明：关注某人
     * 请求方式：Post
     */
    @POST("focus/{focusUserid}")
    suspend fun followUser(@Path("focusUserid") focusUserid: Int): ApiResult<BaseResponse<BasePageResult<Any>>>

    /**
     * 接口地址：/focus/:focusUserid
     * 接口说明：取消关注
     * 请求方式：Delete
     */
    @DELETE("focus/{focusUserid}")
    suspend fun unfollowUser(@Path("focusUserid") focusUserid: Int): ApiResult<BaseResponse<BasePageResult<Any>>>


    /**
     * 接口地址：/visit/me
     * 接口说明：我的访客记录
     * 请求方式：Get
     */
    @GET("visit/me")
    suspend fun getVisitorMeLogList(@Query("pageIndex") pageIndex: Int, @Query("pageSize") pageSize: Int = 20): ApiResult<BaseResponse<BasePageResult<VisitorLogItemData>>>


    /**
     * 接口地址：/visit/whom
     * 接口说明：我的谁看过我
     * 请求方式：Get
     */
    @GET("visit/whom")
    suspend fun getVisitorWhomLogMeList(@Query("pageIndex") pageIndex: Int, @Query("pageSize") pageSize: Int = 20): ApiResult<BaseResponse<BasePageResult<VisitorLogItemData>>>


    /**
     * 接口地址：/account/wallet
     * 接口说明：我的钱包
     * 请求方式：Get
     */
    @GET("account/wallet")
    suspend fun getWallet(): ApiResult<BaseResponse<WalletData>>


    /**
     * 接口地址：/account/incomes
     * 接口说明：收入流水列表
     * 请求方式：Get
     */
    @GET("account/incomes")
    suspend fun getWalletIncomes(@Query("pageIndex") pageIndex: Int, @Query("pageSize") pageSize: Int = 20): ApiResult<BaseResponse<BasePageResult<IncomeItemData>>>


    /**
     * 接口地址：/account/zfb
     * 接口说明：获取绑定支付宝账号
     * 请求方式：Get
     */
    @GET("account/zfb")
    suspend fun getBindAliPayAccount(): ApiResult<BaseResponse<BindAliPayAccountData>>


    /**
     * 接口地址：/account/zfb/verify/auth
     * 接口说明：验证支付宝授权结果
     * 请求方式：Post
     */
    @POST("account/zfb/verify/auth")
    suspend fun verifyAuthAliPay(@Body body: VerifyAuthAliPayRequest): ApiResult<BaseResponse<VerifyAuthAliPayData>>

    /**
     * 接口地址：/account/zfb/verify/bind
     * 接口说明：验证支付宝绑定授权结果
     * 请求方式：POST
     */
    @POST("account/zfb/verify/bind")
    suspend fun verifyBindAliPay(@Body body: VerifyBindAliPayRequest): ApiResult<BaseResponse<Map<String, String>>>

    /**
     * 接口地址：/sms-code
     * 接口说明：发送验证码
     * 请求方式：POST
     */
    @POST("sms-code")
    suspend fun sendSmsCode(@Body body: SendSmsCodeRequest): ApiResult<BaseResponse<Any>>

    /**
     * 接口地址：/user/sms-code
     * 接口说明：发送验证码
     * 请求方式：POST
     */
    @POST("user/sms-code")
    suspend fun sendUserSmsCode(@Body body: SendSmsCodeRequest): ApiResult<BaseResponse<Any>>

    /**
     * 接口地址：/dic/qn-token/{type}
     * 接口说明：获取七牛Token
     * 请求方式：Get
     */
    @GET("dic/qn-token/{type}")
    suspend fun getQiniuToken(@Path("type") type: Int): ApiResult<BaseResponse<QiniuTokenData>>


    /**
     * 接口地址：/user/location
     * 接口说明：上报经纬度
     * 请求方式：Post
     */
    @POST("user/location")
    suspend fun updateLocation(@Body body: UpdateLocationRequest): ApiResult<BaseResponse<BasePageResult<Any>>>


    /**
     * 接口地址：/dic/webpage-cfg
     * 接口说明：获取参数配置
     * 请求方式：Get
     */
    @GET("dic/webpage-cfg")
    suspend fun getWebPageConfig(): ApiResult<BaseResponse<WebPageConfigData>>


    /**
     * 接口地址：/im/netease-yx-account
     * 接口说明：获取云信账号
     * 请求方式：Get
     */
    @GET("im/netease-yx-account")
    suspend fun getYunXinAccount(): ApiResult<BaseResponse<YunXinAccountData>>


    /**
     * 接口地址：/im/tencent-sign
     * 接口说明：获取腾讯IM UserId和 UserSig
     * 请求方式：Post
     */
    @POST("im/tencent-sign")
    suspend fun getTencentIMSign(): ApiResult<BaseResponse<TencentIMSignData>>

    /**
     * 接口地址：/im/wfc-sign
     * 接口说明：获取对应的token
     * 请求方式：POST
     */
    @POST("im/wfc-sign")
    suspend fun signWildfire(@Body body: WildfireSignRequest): ApiResult<BaseResponse<WildfireSignData>>


    /**
     * 接口地址：/invite/shares
     * 接口说明：获取分享内容
     * 请求方式：Get
     */
    @GET("invite/shares")
    suspend fun getShareContents(): ApiResult<BaseResponse<List<ShareContentData>>>

    /**
     * 接口地址：/user/{otherId}
     * 接口说明：获取某个用户的详情
     * 请求方式：Get
     */
    @GET("user/{otherId}")
    suspend fun getUser(@Path("otherId") otherId: Int): ApiResult<BaseResponse<UserInfo>>

    /**
     * 接口地址：/user/basic
     * 接口说明：填写基本信息
     * 请求方式：PUT
     */
    @PUT("user/basic")
    suspend fun updateBasicUser(@Body basicUserRequest: BasicUserRequest): ApiResult<BaseResponse<Any>>


    /**
     * 接口地址：/user/gain-award
     * 接口说明：领取奖励
     * 请求方式：POST
     */
    @POST("user/gain-award")
    suspend fun gainAward(): ApiResult<BaseResponse<Any>>


    /**
     * 接口地址：/user/remove
     * 接口说明：注销账户
     * 请求方式：POST
     */
    @POST("user/remove")
    suspend fun deleteAccount(): ApiResult<BaseResponse<Any>>


    /**
     * 接口地址：/app-release/latest
     * 接口说明：获取最新app版本信息
     * 请求方式：Get
     */
    @GET("app-release/latest")
    suspend fun getLatestAppRelease(): ApiResult<BaseResponse<AppUpdateData>>


    /**
     * 接口地址：/feedback
     * 接口说明：意见反馈或投诉
     * 请求方式：Post
     */
    @POST("feedback")
    suspend fun submitAdvice(@Body body: AdviseRequest): ApiResult<BaseResponse<BasePageResult<Any>>>


    /**
     * 接口地址：/report
     * 接口说明：举报用户
     * 请求方式：Post
     */
    @POST("report")
    suspend fun report(@Body body: ReportRequest): ApiResult<BaseResponse<Any>>


    /**
     * 接口地址：/chat/contact-kf
     * 接口说明：开启会话
     * 请求方式：Post
     */
    @POST("chat/contact-kf")
    suspend fun contactCustomerService(@Body body: ContactRequest): ApiResult<BaseResponse<BasePageResult<Any>>>


    /**
     * 接口地址：/black-list
     * 接口说明：获取黑名单列表
     * 请求方式：Get
     */
    @GET("black-list")
    suspend fun getBlacklist(@Query("pageIndex") pageIndex: Int, @Query("pageSize") pageSize: Int = 20): ApiResult<BaseResponse<BasePageResult<BlacklistItemData>>>

    /**
     * 接口地址：/black-list/{blackedId}
     * 接口说明：拉黑
     * 请求方式：Post
     */
    @POST("black-list/{blackedId}")
    suspend fun addToBlacklist(@Path("blackedId") blackedId: Int): ApiResult<BaseResponse<Any>>


    /**
     * 接口地址：/black-list/{blackedId}
     * 接口说明：取消拉黑
     * 请求方式：DELETE
     */
    @DELETE("black-list/{blackedId}")
    suspend fun removeFromBlacklist(@Path("blackedId") blackedId: Int): ApiResult<BaseResponse<Any>>

    /**
     * 接口地址: /recharge/vip-goods
     * 接口说明：获取VIP商品列表
     * 请求方式: Get
     */
    @GET("recharge/vip-goods")
    suspend fun getVipGoods(): ApiResult<BaseResponse<List<VipGoodsItemData>>>

    /**
     * 接口地址: /recharge/start-wxpay
     * 接口说明：开始创建微信支付
     * 请求方式: Post
     */
    @POST("recharge/start-wxpay")
    suspend fun startWxPay(@Body body: StartPayRequest): ApiResult<BaseResponse<StartWxPayData>>

    /**
     * 接口地址: /recharge/start-alipay
     * 接口说明：开始创建支付宝支付
     * 请求方式: Post
     */
    @POST("recharge/start-alipay")
    suspend fun startAliPay(@Body body: StartPayRequest): ApiResult<BaseResponse<StartAliPayData>>


    /**
     * 接口地址: /recharge/pay-result
     * 接口说明：获取支付结果
     * 请求方式: Get
     */
    @GET("recharge/pay-result")
    suspend fun getPayResult(@Query("tradeNo") tradeNo: String): ApiResult<BaseResponse<MemberPayResult>>

    /**
     * 接口地址: /dic/give-vip-days
     * 接口说明：查看赠送会员的天数
     * 请求方式: Get
     */
    @GET("dic/give-vip-days")
    suspend fun getGiveVipDays(): ApiResult<BaseResponse<Int>>

    /**
     * 接口地址: /recharge/coin-exchange
     * 接口说明：兑换金币
     * 请求方式: Post
     */
    @POST("recharge/coin-exchange")
    suspend fun exchangeCoin(@Body body: CoinExchangeRequest): ApiResult<BaseResponse<CoinExchangeResult>>

    /* 动态相关 */

    /**
     * 接口地址: /dynamic
     * 接口说明：取自己发布的动态列表
     * 请求方式: Get
     */
    @GET("dynamic")
    suspend fun getMyDynamicList(@Query("pageIndex") pageIndex: Int, @Query("pageSize") pageSize: Int = 20): ApiResult<BaseResponse<BasePageResult<DynamicItemData>>>

    /**
     * 接口地址: /dynamic/focus
     * 接口说明：取自己关注用户发布的动态列表
     * 请求方式: Get
     */
    @GET("dynamic/focus")
    suspend fun getFocusDynamicList(@Query("pageIndex") pageIndex: Int, @Query("pageSize") pageSize: Int = 20): ApiResult<BaseResponse<BasePageResult<DynamicItemData>>>

    /**
     * 接口地址: /dynamic/{otherId}
     * 接口说明：取某个用户发布的动态列表
     * 请求方式: Get
     */
    @GET("dynamic/{otherId}")
    suspend fun getUserDynamicList(@Path("otherId") otherId: String, @Query("pageIndex") pageIndex: Int, @Query("pageSize") pageSize: Int = 20): ApiResult<BaseResponse<BasePageResult<DynamicItemData>>>

    /**
     * 接口地址: /dynamic/{id}
     * 接口说明：删除自己的动态
     * 请求方式: Delete
     */
    @DELETE("dynamic/{id}")
    suspend fun deleteDynamic(@Path("id") dynamicId: Int): ApiResult<BaseResponse<Any>>

    /**
     * 接口地址: /dynamic/city
     * 接口说明：获取同城的动态列表
     * 请求方式: Get
     */
    @GET("dynamic/city")
    suspend fun getCircleDynamicList(@Query("city") city: String, @Query("pageIndex") pageIndex: Int, @Query("pageSize") pageSize: Int = 20): ApiResult<BaseResponse<BasePageResult<DynamicItemData>>>


    /**
     * 接口地址: /dynamic
     * 接口说明：发布动态
     * 请求方式: Post
     */
    @POST("dynamic")
    suspend fun publishDynamic(@Body request: PubDynamicRequest): ApiResult<BaseResponse<BasePageResult<Any>>>

    /**
     * 接口地址: /dynamic/up-vote/{id}
     * 接口说明：对动态点赞
     * 请求方式: Post
     */
    @POST("dynamic/up-vote/{id}")
    suspend fun upVoteDynamic(@Path("id") dynamicId: Int): ApiResult<BaseResponse<Any>>

    /**
     * 接口地址: /dynamic/cancel-vote/{id}
     * 接口说明：取消点赞
     * 请求方式: Post
     */
    @POST("dynamic/cancel-vote/{id}")
    suspend fun cancelUpVoteDynamic(@Path("id") dynamicId: Int): ApiResult<BaseResponse<Any>>
}
