/*
 * Holds string constants that name routes. Values written with braces, such as {startDestination}
 * and {userId}, contain a placeholder segment that callers replace to form a concrete route. The
 * constants are static, and StabilityInferred marks the class for Compose's stability analysis.
 */
package app.di;

import org.jetbrains.annotations.NotNull;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class Routes {

    /**
     * The only int constant here; unlike the other constants it is not a route string.
     */
    public static final int INITIAL_STATE = 0;

    /**
     * Every value in this class is distinct, and a new value must stay distinct so that two
     * constants never name the same route.
     */
    @NotNull
    public static final String SPLASH = "splash";

    @NotNull
    public static final String LOGIN = "login";

    @NotNull
    public static final String SIGNUP = "signup";

    @NotNull
    public static final String FORGET_PWD = "forget_pwd";

    /**
     * {startDestination} is a placeholder; filling it with the value of HOME, for example, gives
     * main/home.
     */
    @NotNull
    public static final String MAIN_ROUTE = "main/{startDestination}";

    @NotNull
    public static final String HOME = "home";

    @NotNull
    public static final String SOCIAL_CIRCLE = "social_circle";

    @NotNull
    public static final String PROFILE = "profile";

    @NotNull
    public static final String CHAT = "chat";

    /**
     * Matching is on the value, mywallet, which has no underscore unlike the constant name.
     */
    @NotNull
    public static final String MY_WALLET = "mywallet";

    @NotNull
    public static final String INTRODUCTION = "introduction";

    /**
     * The three signup step values differ only in their digit, so a wrong digit silently targets
     * another step.
     */
    @NotNull
    public static final String SIGNUP_STEP1_ROUTE = "signupstep1route";

    @NotNull
    public static final String SIGNUP_STEP2_ROUTE = "signupstep2route";

    @NotNull
    public static final String SIGNUP_STEP3_ROUTE = "signupstep3route";


    @NotNull
    public static final String REAL_PERSON_AUTH_ROUTE = "real_person_auth_route";

    @NotNull
    public static final String REAL_NAME_AUTH_ROUTE = "real_name_auth_route";

    /**
     * {userId} is a placeholder; filling it with an id such as 42 gives personal_detail/42.
     */
    @NotNull
    public static final String PERSONAL_DETAIL_ROUTE = "personal_detail/{userId}";

    /**
     * This route has no placeholder, so it is a fixed route distinct from PERSONAL_DETAIL_ROUTE.
     */
    @NotNull
    public static final String PERSONAL_DETAIL_MINE = "personal_detail_mine";

    @NotNull
    public static final String SOCIAL_CIRCLE_USER = "social_circle_user";

    @NotNull
    public static final String SOCIAL_CIRCLE_MINE = "social_circle_mine";

    @NotNull
    public static final String MY_SOCIAL_CIRCLE = "my_social_circle";

    @NotNull
    public static final String FANS_FOCUS = "fans_focus";

    @NotNull
    public static final String VISITOR_LOG = "visitor_log";

    /**
     * Code that compares routes as strings depends on this exact text, upload_user_gallary_route,
     * so editing it changes which route matches.
     */
    @NotNull
    public static final String UPLOAD_USER_GALLERY_ROUTE = "upload_user_gallary_route";

    @NotNull
    public static final String SELF_INTRODUCTION_EDIT_ROUTE = "self_introduction_edit_route";

    @NotNull
    public static final String PUB_DYNAMIC = "pub_dynamic";

    @NotNull
    public static final String MEMBER = "member";

    @NotNull
    public static final String BIND_ALIPAY = "bind_alipay";

    @NotNull
    public static final String PAY_SUCCESS = "pay_success";

    @NotNull
    public static final String INVITE = "invite";

    @NotNull
    public static final String WEB_VIEW = "web_view";


    @NotNull
    public static final String TEEN_MODE_SETTING_ROUTE = "teen_mode_setting_mode_route";

    @NotNull
    public static final String ABOUT_US_ROUTE = "about_us_route";

    /**
     * Uses the same {userId} argument name as PERSONAL_DETAIL_ROUTE; filling it with 42 gives
     * report/42.
     */
    @NotNull
    public static final String REPORT_ROUTE = "report/{userId}";

    @NotNull
    public static final String PRIVACY_SETTING_ROUTE = "privacy_setting_route";

    @NotNull
    public static final String SETTING = "setting";

    @NotNull
    public static final String BLACKLIST = "blacklist";

    @NotNull
    public static final String NOTIFICATION_SETTING_ROUTE = "notification_setting_route";

    @NotNull
    public static final String DELETE_ACCOUNT_ROUTE = "delete_account_route";

    @NotNull
    public static final String TEEN_MODE_PASSWORD_STEP1_ROUTE = "teen_mode_password_step1_route";

    @NotNull
    public static final String TEEN_MODE_PASSWORD_STEP2_ROUTE = "teen_mode_password_step2_route";

    @NotNull
    public static final String TEEN_MODE_CLOSE_PASSWORD_ROUTE = "teen_mode_close_password_route";

    @NotNull
    public static final String NAV_ROUTER = "nav_router";

    /**
     * 意见反馈
     */
    @NotNull
    public static final String ADVISE = "advise";

    /**
     * 联系客服
     */
    @NotNull
    public static final String CONTACT_KF = "contact_kf";

    /**
     * 帮助与反馈
     */
    @NotNull
    public static final String HELP_FEEDBACK = "help_feedback";

    /**
     * The constants are static, so reading them never requires INSTANCE.
     */
    @NotNull
    public static final Routes INSTANCE = new Routes();
}
