// Stands in for the app's own HTTP backend (app.api.ApiService under ".../meet-biz/app/", which can't be had here),
// for the district lookup the app's OtherApi makes against the same base URL, and for the Qiniu upload host and
// image CDN the uploads go to. Everything is kept in memory; it listens on 127.0.0.1 at a free port.
package backend

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLConnection
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.MessageDigest
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.Period
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.UUID
import javax.imageio.ImageIO
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class BackendStub private constructor(private val server: HttpServer) {

    val host = "http://127.0.0.1:${server.address.port}"
    val baseUrl = "$host/meet-biz/app/"

    private class Biz(val code: Int, msg: String) : Exception(msg)
    private class User(val id: Int, var pwd: String) {
        val p = mutableMapOf<String, Any?>()
        var removed = false
    }
    private class Dyn(val id: Int, val uid: Int, val title: String?, val images: String?, val time: String, val city: String?) {
        val votes = mutableSetOf<Int>()
    }
    private class Order(val tradeNo: String, val uid: Int, val goods: Map<String, Any?>, val plat: String, val money: Double, val coin: Int, val coinMoney: Int) {
        var status = "UNPAID"
    }
    private class Call(val me: User?, val q: Map<String, String>, val body: Map<String, Any?>, val args: List<String>)
    private class Route(val method: String, val path: Regex, val open: Boolean, val h: (Call) -> Any?)

    private val json = Moshi.Builder().build().adapter(Any::class.java)
    private val routes = mutableListOf<Route>()
    private val users = mutableListOf<User>()
    private val tokens = mutableMapOf<String, Int>()
    private val sms = mutableMapOf<String, Pair<String, String>>() // phone -> (type, code)
    private val follows = mutableSetOf<Pair<Int, Int>>() // follower -> followed
    private val blacks = mutableSetOf<Pair<Int, Int>>() // who -> blacked
    private val visits = mutableListOf<Triple<Int, Int, String>>() // visitor, visited, time; latest last
    private val dynamics = mutableListOf<Dyn>()
    private val orders = mutableMapOf<String, Order>()
    private val incomes = mutableListOf<Map<String, Any?>>()
    private val realName = mutableMapOf<Int, Map<String, Any?>>()
    private val realPerson = mutableMapOf<Int, Map<String, Any?>>()
    private val alipayVerify = mutableMapOf<String, Pair<Int, String>>()
    private val alipayAccounts = mutableMapOf<Int, Map<String, Any?>>()
    private val upTokens = mutableSetOf<String>()
    private val files = mutableMapOf<String, ByteArray>()
    val reports = mutableListOf<Map<String, Any?>>()
    val feedbacks = mutableListOf<Map<String, Any?>>()
    val contactMessages = mutableListOf<Map<String, Any?>>()
    private var release: Map<String, Any?> = mapOf("id" to 1, "versionNumber" to 0, "versionName" to "0", "updateType" to "OPTIONAL", "deviceType" to "android", "message" to "")
    private var nextId = 10001

    private val giveVipDays = 3
    private val coinSet = mapOf("coin" to 100, "money" to 1)
    private val statuses = listOf("NOT_SUBMIT", "WAIT_AUDIT", "PASS", "REFUSE") // RealNameData/RealPersonData.status = index
    private val goods = listOf(
        mapOf("id" to 1, "name" to "月度会员", "goodsName" to "VIP会员30天", "goodsNum" to 30, "goodsType" to 1, "price" to "30.00", "originalPrice" to "60.00", "hasDiscount" to true, "discount" to "5"),
        mapOf("id" to 2, "name" to "季度会员", "goodsName" to "VIP会员90天", "goodsNum" to 90, "goodsType" to 1, "price" to "68.00", "originalPrice" to "180.00", "hasDiscount" to true, "discount" to "3.8"),
        mapOf("id" to 3, "name" to "年度会员", "goodsName" to "VIP会员365天", "goodsNum" to 365, "goodsType" to 1, "price" to "198.00", "originalPrice" to "720.00", "hasDiscount" to false, "discount" to "10"),
    )
    private val pages = listOf(mapOf("type" to "INVITE", "path" to "invite.html", "desc" to "邀请好友"), mapOf("type" to "WITHDRAW", "path" to "withdraw.html", "desc" to "提现"),
        mapOf("type" to "FAQ", "path" to "faq.html", "desc" to "常见问题"))
    private val provinces = mapOf(
        "北京市" to listOf("北京城区"), "上海市" to listOf("上海城区"), "天津市" to listOf("天津城区"),
        "广东省" to listOf("广州市", "深圳市", "珠海市", "佛山市", "东莞市"), "浙江省" to listOf("杭州市", "宁波市", "温州市"),
        "江苏省" to listOf("南京市", "苏州市", "无锡市"), "四川省" to listOf("成都市", "绵阳市"), "湖北省" to listOf("武汉市", "宜昌市"),
    )

    // ---- test hooks: only tests call these ----

    @Synchronized fun lastSmsCode(phone: String): String? = sms[phone]?.second

    /** Marks an order paid as the payment platform's notice would: VIP days added, coins spent, inviter's share. */
    @Synchronized fun markPaid(tradeNo: String): Boolean {
        val o = orders[tradeNo]?.takeIf { it.status == "UNPAID" } ?: return false
        o.status = "PAID"
        val u = user(o.uid)
        extendVip(u, o.goods["goodsNum"] as Int)
        u.p["integral"] = (u.p["integral"] as Int) - o.coin
        (u.p["bindInviteUserid"] as String?)?.toIntOrNull()?.let { inviter ->
            val money = Math.round(o.money * 10) / 100.0
            val balance = incomes.filter { it["userid"] == inviter }.sumOf { it["incomeMoney"] as Double } + money
            incomes += mapOf("id" to incomes.size + 1, "userid" to inviter, "fromUid" to u.id, "fromTid" to tradeNo, "incomeType" to "INVITE_VIP",
                "incomeDesc" to "好友开通会员奖励", "incomeMoney" to money, "balance" to balance, "incomeStatus" to 1,
                "incomeDate" to now(), "createTime" to now(), "updateTime" to now())
        }
        return true
    }

    /** Each order's payment platform and status, by trade number. */
    @Synchronized fun orders(): Map<String, Pair<String, String>> = orders.mapValues { it.value.plat to it.value.status }

    @Synchronized fun setLatestRelease(versionNumber: Int, versionName: String, updateType: String = "OPTIONAL", message: String = "", downUrl: String? = null) {
        release = mapOf("id" to 1, "versionNumber" to versionNumber, "versionName" to versionName, "updateType" to updateType,
            "message" to message, "downUrl" to downUrl, "deviceType" to "android")
    }

    /** A registered user who has filled in the basic profile; returns the user id. */
    @Synchronized fun seedUser(phone: String, pwd: String, nickname: String, sex: String = "female", birthday: String = "2000-01-01",
                               city: String? = null, integral: Int = 0): Int =
        newUser(phone, pwd).apply { p += mapOf("nickname" to nickname, "sex" to sex, "birthday" to birthday, "city" to city, "integral" to integral) }.id

    fun stop() = server.stop(0)

    companion object {
        fun start(): BackendStub =
            BackendStub(HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)).also { it.server.start() }
    }

    // ---- model ----

    private fun now() = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
    private fun fail(msg: String): Nothing = throw Biz(400, msg)
    private fun user(id: Int) = users.firstOrNull { it.id == id && !it.removed } ?: fail("用户不存在")
    private fun byPhone(phone: String?) = users.firstOrNull { it.p["phone"] == phone && !it.removed }
    private fun Map<String, Any?>.str(k: String) = (this[k] as? String)?.takeIf { it.isNotBlank() }
    private fun Map<String, Any?>.need(k: String, msg: String) = str(k) ?: fail(msg)
    private fun Map<String, Any?>.int(k: String) = when (val v = this[k]) { is Number -> v.toInt(); is String -> v.toIntOrNull(); else -> null }

    private fun newUser(phone: String, pwd: String) = User(nextId++, pwd).also {
        it.p += mapOf("phone" to phone, "registTime" to now(), "isNewbie" to 1, "integral" to 0, "isHide" to 0, "status" to 1,
            "inviteCode" to it.id.toString(36).uppercase(), "realNameAuth" to "NOT_SUBMIT", "realPersonAuth" to "NOT_SUBMIT")
        users += it
    }

    private fun login(u: User): Map<String, Any?> {
        val token = UUID.randomUUID().toString()
        tokens[token] = u.id
        u.p["lastLoginTime"] = now()
        return mapOf("token" to token, "bindBasicInfo" to (u.p["nickname"] != null))
    }

    private fun checkSms(phone: String, type: String, code: String?) {
        if (code == null || sms[phone] != type to code) fail("验证码错误")
        sms.remove(phone)
    }

    private fun expires(u: User) = (u.p["expiresVip"] as String?)?.let { LocalDateTime.parse(it, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")) }
    private fun extendVip(u: User, days: Int) {
        val from = expires(u)?.takeIf { it.isAfter(LocalDateTime.now()) } ?: LocalDateTime.now()
        u.p["expiresVip"] = from.plusDays(days.toLong()).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
    }

    private fun distance(a: User, b: User): String? {
        val (la1, lo1, la2, lo2) = listOf(a.p["latitude"], a.p["longitude"], b.p["latitude"], b.p["longitude"]).map { it as? Double ?: return null }
        val r = Math.toRadians(1.0)
        val h = sin((la2 - la1) * r / 2).pow(2) + cos(la1 * r) * cos(la2 * r) * sin((lo2 - lo1) * r / 2).pow(2)
        return "%.1fkm".format(Locale.ROOT, 2 * 6371 * asin(sqrt(h)))
    }

    private fun info(u: User, me: User): Map<String, Any?> = LinkedHashMap(u.p).apply {
        put("userid", u.id)
        put("isVip", if (expires(u)?.isAfter(LocalDateTime.now()) == true) 1 else 0)
        put("age", (u.p["birthday"] as String?)?.let { Period.between(LocalDate.parse(it), LocalDate.now()).years })
        put("focusCount", follows.count { it.first == u.id })
        put("fansCount", follows.count { it.second == u.id })
        put("visitorCount", visits.filter { it.second == u.id }.distinctBy { it.first }.size)
        if (u !== me) {
            remove("phone"); remove("imei")
            put("focus", me.id to u.id in follows)
            put("blacked", me.id to u.id in blacks)
            put("distance", distance(me, u))
        }
    }

    /** A user in the recommend and nearby lists: the cards show the distance under `position`. */
    private fun listed(u: User, me: User) = info(u, me) + ("position" to distance(me, u))

    private fun card(u: User) = mapOf("userid" to u.id, "avatar" to u.p["avatar"], "nickname" to u.p["nickname"], "selfIntroduction" to u.p["selfIntroduction"], "sex" to u.p["sex"])
    private fun fan(u: User, me: User) = card(u) + mapOf("isFocus" to (me.id to u.id in follows), "eachOther" to (me.id to u.id in follows && u.id to me.id in follows))
    private fun others(me: User) = users.filter { !it.removed && it !== me && it.p["nickname"] != null && me.id to it.id !in blacks && it.id to me.id !in blacks }

    private fun dyn(d: Dyn, me: User): Map<String, Any?> {
        val u = users.first { it.id == d.uid }
        val i = info(u, me)
        return mapOf("id" to d.id, "userid" to u.id, "nickname" to (u.p["nickname"] ?: ""), "avatar" to u.p["avatar"], "sex" to u.p["sex"], "isVip" to i["isVip"],
            "realNameAuth" to u.p["realNameAuth"], "realPersonAuth" to u.p["realPersonAuth"], "city" to d.city, "dynamicTitle" to d.title,
            "dynamicImages" to d.images, "addTime" to d.time, "status" to 1, "upvote" to (me.id in d.votes), "clickCount" to d.votes.size)
    }
    private fun dynamicsOf(c: Call, keep: (Dyn) -> Boolean) =
        page(c, dynamics.filter { keep(it) && users.any { u -> u.id == it.uid && !u.removed } }.reversed().map { dyn(it, c.me!!) })
    private fun dynamic(id: String) = dynamics.firstOrNull { it.id == id.toInt() } ?: fail("动态不存在")

    private fun page(c: Call, all: List<Any?>): Map<String, Any?> {
        val index = (c.q["pageIndex"]?.toIntOrNull() ?: 0).coerceAtLeast(0)
        val size = (c.q["pageSize"]?.toIntOrNull() ?: 20).coerceAtLeast(1)
        val content = all.drop(index * size).take(size)
        val pages = (all.size + size - 1) / size
        val sort = mapOf("empty" to true, "sorted" to false, "unsorted" to true)
        return mapOf("content" to content, "empty" to content.isEmpty(), "first" to (index == 0), "last" to (index >= pages - 1),
            "number" to index, "numberOfElements" to content.size, "size" to size, "totalElements" to all.size, "totalPages" to pages,
            "pageable" to mapOf("offset" to index * size, "pageNumber" to index, "pageSize" to size, "paged" to true, "unpaged" to false, "sort" to sort),
            "sort" to sort)
    }

    private fun audit(store: MutableMap<Int, Map<String, Any?>>, field: String, me: User, record: Map<String, Any?>) {
        when (store[me.id]?.get("status")) { 1 -> fail("认证审核中，请勿重复提交"); 2 -> fail("已通过认证") }
        store[me.id] = record + mapOf("status" to 1, "userid" to me.id, "createTime" to now(), "updateTime" to now())
        me.p[field] = statuses[1]
    }

    private fun quote(me: User, goodsId: Int?): Map<String, Any?> {
        val g = goods.firstOrNull { it["id"] == goodsId } ?: fail("商品不存在")
        val myCoin = me.p["integral"] as Int
        // coins never cover the whole price, so every order still goes through a payment platform
        val money = minOf(myCoin / coinSet.getValue("coin") * coinSet.getValue("money"), (g["price"] as String).toDouble().toInt() - 1).coerceAtLeast(0)
        return mapOf("costCoin" to money / coinSet.getValue("money") * coinSet.getValue("coin"), "exchangeMoney" to money, "myCoin" to myCoin, "set" to coinSet, "goods" to g)
    }

    private fun order(c: Call, plat: String): Order {
        if (c.body.str("type") != "VIP") fail("订单类型错误")
        val q = quote(c.me!!, c.body.int("goodsId"))
        val useCoin = c.body["useCoin"] == true
        val g = q["goods"] as Map<String, Any?>
        val coinMoney = if (useCoin) q["exchangeMoney"] as Int else 0
        val o = Order("T${System.currentTimeMillis()}${orders.size + 1}", c.me.id, g, plat, (g["price"] as String).toDouble() - coinMoney,
            if (useCoin) q["costCoin"] as Int else 0, coinMoney)
        orders[o.tradeNo] = o
        return o
    }

    private fun route(method: String, path: String, open: Boolean = false, h: (Call) -> Any?) {
        routes += Route(method, Regex(path.replace("{n}", "(\\d+)")), open, h)
    }

    init {
        route("POST", "sms-code", open = true) { c ->
            val phone = c.body.need("phone", "请输入手机号码")
            if (!phone.matches(Regex("1\\d{10}"))) fail("手机号码格式不正确")
            when (val type = c.body.str("type")) {
                "REG" -> if (byPhone(phone) != null) fail("该手机号已注册")
                "FIND_PWD" -> if (byPhone(phone) == null) fail("该手机号未注册")
                else -> fail("验证码类型错误: $type")
            }
            sms[phone] = c.body.str("type")!! to (1000..9999).random().toString()
            null
        }
        route("POST", "user/sms-code") { c ->
            val phone = c.body.need("phone", "请输入手机号码")
            if (!phone.matches(Regex("1\\d{10}"))) fail("手机号码格式不正确")
            sms[phone] = c.body.need("type", "验证码类型错误") to (1000..9999).random().toString()
            null
        }
        route("POST", "register", open = true) { c ->
            val phone = c.body.need("phone", "请输入手机号码")
            val pwd = c.body.need("pwd", "请输入密码")
            if (byPhone(phone) != null) fail("该手机号已注册")
            checkSms(phone, "REG", c.body.str("smsCode"))
            val u = newUser(phone, pwd)
            u.p += mapOf("channel" to c.body["channel"], "imei" to c.body["imei"], "sign" to c.body.int("sign"))
            login(u)["token"]
        }
        route("POST", "login", open = true) { c ->
            val u = byPhone(c.body.str("phone"))?.takeIf { it.pwd == c.body.str("pwd") } ?: fail("手机号或密码错误")
            login(u)
        }
        route("POST", "reset-pwd", open = true) { c ->
            val u = byPhone(c.body.str("phone")) ?: fail("该手机号未注册")
            val pwd = c.body.need("pwd", "请输入密码")
            checkSms(u.p["phone"] as String, "FIND_PWD", c.body.str("smsCode"))
            u.pwd = pwd
            null
        }
        route("GET", "user/refresh-token") { c -> login(c.me!!) }
        route("GET", "user") { c -> info(c.me!!, c.me) }
        route("PUT", "user") { c ->
            val allowed = listOf("avatar", "birthday", "charm", "city", "height", "income", "job", "life", "nickname", "sex", "wechat", "weight", "photoImages", "selfIntroduction")
            for (k in allowed) c.body[k]?.let { v ->
                c.me!!.p[k] = when (k) {
                    "height", "weight" -> c.body.int(k)
                    "birthday" -> birthday(v as String)
                    else -> v
                }
            }
            null
        }
        route("PUT", "user/basic") { c ->
            val me = c.me!!
            val inviter = c.body.str("inviteCode")?.let { code -> users.firstOrNull { it.p["inviteCode"] == code.uppercase() && it !== me && !it.removed } ?: fail("邀请码不存在") }
            me.p += mapOf("avatar" to c.body.need("avatar", "请上传头像"), "birthday" to birthday(c.body.need("birthday", "请选择生日")),
                "nickname" to c.body.need("nickname", "请输入昵称"), "sex" to c.body.need("sex", "请选择性别"), "wechat" to c.body.str("wechat"))
            if (inviter != null) me.p["bindInviteUserid"] = inviter.id.toString()
            null
        }
        route("PUT", "user/pwd") { c ->
            if (c.body.str("oldPwd") != c.me!!.pwd) fail("原密码错误")
            c.me.pwd = c.body.need("newPwd", "请输入新密码")
            null
        }
        route("PUT", "user/phone") { c ->
            val newPhone = c.body.need("newPhone", "请输入新手机号码")
            if (byPhone(newPhone) != null) fail("该手机号已注册")
            val oldPhone = c.me!!.p["phone"] as String
            if (c.body.str("oldSmsCode").let { it == null || sms[oldPhone] != "REV_PHONE" to it }) fail("原手机验证码错误")
            checkSms(newPhone, "REV_PHONE", c.body.str("newSmsCode"))
            sms.remove(oldPhone)
            c.me.p["phone"] = newPhone
            null
        }
        route("POST", "user/location") { c ->
            c.me!!.p += mapOf("city" to (c.body["city"] ?: c.me.p["city"]), "latitude" to c.body["latitude"], "longitude" to c.body["longitude"])
            null
        }
        route("POST", "user/gain-award") { c ->
            if (c.me!!.p["isNewbie"] != 1) fail("奖励已领取")
            extendVip(c.me, giveVipDays)
            c.me.p["isNewbie"] = 0
            null
        }
        route("POST", "user/remove") { c ->
            c.me!!.removed = true
            tokens.values.removeAll { it == c.me.id }
            null
        }
        route("GET", "user/list/recommend") { c -> page(c, others(c.me!!).reversed().map { listed(it, c.me) }) }
        route("GET", "user/list/nearby") { c ->
            val me = c.me!!
            page(c, others(me).sortedWith(compareBy({ distance(me, it) == null }, { distance(me, it)?.removeSuffix("km")?.toDouble() }, { it.p["city"] != me.p["city"] }))
                .map { listed(it, me) })
        }
        route("GET", "user/{n}") { c ->
            val u = user(c.args[0].toInt())
            if (u !== c.me) {
                visits.removeAll { it.first == c.me!!.id && it.second == u.id }
                visits += Triple(c.me!!.id, u.id, now())
            }
            info(u, c.me!!)
        }
        route("POST", "auth/real-name") { c ->
            audit(realName, "realNameAuth", c.me!!, mapOf("name" to c.body.need("name", "请填写姓名"),
                "idcardNum" to c.body.need("idNum", "请填写身份证号码"), "imgs" to c.body.need("imgs", "请先上传身份证照片")))
            null
        }
        route("GET", "auth/real-name") { c -> realName[c.me!!.id] ?: mapOf("status" to 0, "userid" to c.me.id) }
        route("POST", "auth/real-person") { c ->
            audit(realPerson, "realPersonAuth", c.me!!, mapOf("imgs" to c.body.need("imgs", "请先上传照片")))
            null
        }
        route("GET", "auth/real-person") { c -> realPerson[c.me!!.id] ?: mapOf("status" to 0, "userid" to c.me.id) }
        route("GET", "focus") { c -> page(c, follows.filter { it.first == c.me!!.id }.reversed().mapNotNull { f -> users.firstOrNull { it.id == f.second && !it.removed } }.map { fan(it, c.me!!) }) }
        route("GET", "focus/me") { c -> page(c, follows.filter { it.second == c.me!!.id }.reversed().mapNotNull { f -> users.firstOrNull { it.id == f.first && !it.removed } }.map { fan(it, c.me!!) }) }
        route("POST", "focus/{n}") { c ->
            val u = user(c.args[0].toInt())
            if (u === c.me) fail("不能关注自己")
            follows += c.me!!.id to u.id
            null
        }
        route("DELETE", "focus/{n}") { c -> follows.remove(c.me!!.id to c.args[0].toInt()); null }
        route("GET", "visit/me") { c ->
            page(c, visits.filter { it.second == c.me!!.id }.reversed().mapNotNull { v -> users.firstOrNull { it.id == v.first && !it.removed }?.let { card(it) + ("visitTime" to v.third) } })
        }
        route("GET", "visit/whom") { c ->
            page(c, visits.filter { it.first == c.me!!.id }.reversed().mapNotNull { v -> users.firstOrNull { it.id == v.second && !it.removed }?.let { card(it) + ("visitTime" to v.third) } })
        }
        route("GET", "black-list") { c ->
            page(c, blacks.filter { it.first == c.me!!.id }.reversed().mapNotNull { b -> users.firstOrNull { it.id == b.second && !it.removed } }
                .map { card(it) + mapOf("age" to info(it, c.me!!)["age"], "birthday" to it.p["birthday"], "city" to it.p["city"]) })
        }
        route("POST", "black-list/{n}") { c ->
            val u = user(c.args[0].toInt())
            if (u === c.me) fail("不能拉黑自己")
            blacks += c.me!!.id to u.id
            null
        }
        route("DELETE", "black-list/{n}") { c -> blacks.remove(c.me!!.id to c.args[0].toInt()); null }
        route("POST", "report") { c ->
            val reported = user(c.body.int("berepUserid") ?: 0)
            reports += c.body + mapOf("berepUserid" to reported.id, "userid" to c.me!!.id, "reason" to c.body.need("reason", "请选择举报原因"), "createTime" to now())
            null
        }
        route("POST", "feedback") { c ->
            feedbacks += mapOf("userid" to c.me!!.id, "content" to c.body.need("content", "请输入反馈内容"), "imgs" to c.body["imgs"], "createTime" to now())
            null
        }
        route("POST", "chat/contact-kf") { c ->
            contactMessages += mapOf("userid" to c.me!!.id, "content" to c.body.need("content", "请输入内容"), "imgs" to c.body["imgs"], "createTime" to now())
            null
        }
        route("GET", "account/wallet") { c ->
            val mine = incomes.filter { it["userid"] == c.me!!.id }
            fun sum(since: LocalDate) = mine.filter { !LocalDate.parse((it["incomeDate"] as String).take(10)).isBefore(since) }.sumOf { it["incomeMoney"] as Double }
            val total = mine.sumOf { it["incomeMoney"] as Double }
            mapOf("userid" to c.me!!.id, "totalMoney" to total, "availableMoney" to total, "auditMoney" to 0.0, "integral" to (c.me.p["integral"] as Int).toDouble(),
                "todayIncome" to sum(LocalDate.now()), "weekIncome" to sum(LocalDate.now().minusDays(6)))
        }
        route("GET", "account/incomes") { c -> page(c, incomes.filter { it["userid"] == c.me!!.id }.reversed()) }
        route("GET", "account/zfb") { c -> alipayAccounts[c.me!!.id] }
        route("POST", "account/zfb/verify/auth") { c ->
            val verifyId = UUID.randomUUID().toString().replace("-", "")
            alipayVerify[verifyId] = c.me!!.id to c.body.need("zfb", "请先填写支付宝账号！")
            mapOf("appId" to "2021000000000000", "verifyId" to verifyId)
        }
        route("POST", "account/zfb/verify/bind") { c ->
            val verifyId = c.body.str("verifyId").orEmpty()
            val (uid, account) = alipayVerify[verifyId]?.takeIf { it.first == c.me!!.id } ?: fail("授权已失效，请重新授权")
            c.body.need("authCode", "授权失败")
            alipayVerify.remove(verifyId)
            mapOf("account" to account, "name" to realName[uid]?.get("name")).also { alipayAccounts[uid] = it }
        }
        route("GET", "dic/qn-token/{n}") { c ->
            val token = UUID.randomUUID().toString()
            upTokens += token
            mapOf("domainPath" to "$host/img/", "upPath" to "$host/qiniu/upload", "upToken" to token, "path" to "type${c.args[0]}",
                "prefix" to "type${c.args[0]}/${c.me!!.id}")
        }
        route("GET", "dic/webpage-cfg", open = true) { mapOf("baseUrl" to "$host/h5/", "pageConfigList" to pages) }
        route("GET", "dic/give-vip-days") { giveVipDays }
        route("GET", "invite/shares") {
            listOf(mapOf("id" to 1, "type" to "poster", "target" to "wechat", "content" to "$host/img/poster/invite.png", "createTime" to "2024-01-01 00:00:00"))
        }
        route("GET", "app-release/latest", open = true) { release }
        route("GET", "recharge/vip-goods") { goods }
        route("POST", "recharge/coin-exchange") { c -> quote(c.me!!, c.body.int("goodsId")) - "goods" }
        route("POST", "recharge/start-alipay") { c ->
            val o = order(c, "ALIPAY")
            val biz = json.toJson(mapOf("out_trade_no" to o.tradeNo, "total_amount" to "%.2f".format(Locale.ROOT, o.money), "subject" to o.goods["goodsName"]))
            // The order string holds only app_id, method, charset and biz_content, with no sign,
            // sign_type, timestamp or version, which a real Alipay app-payment order string
            // carries, so the Alipay SDK could not pay with it.
            mapOf("orderStr" to "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&biz_content=" + URLEncoder.encode(biz, "UTF-8"))
        }
        route("POST", "recharge/start-wxpay") { c ->
            val o = order(c, "WXPAY")
            // appid, partnerid and sign are always empty and prepayid is made from the trade
            // number, unlike real WeChat Pay prepay parameters, so the app can parse these but
            // cannot pay with them.
            mapOf("tradeNo" to o.tradeNo, "needRealPay" to true, "wxAppPayParams" to mapOf("appid" to "", "partnerid" to "", "prepayid" to "wx${o.tradeNo}",
                "packageValue" to "Sign=WXPay", "noncestr" to UUID.randomUUID().toString().replace("-", ""), "timestamp" to (System.currentTimeMillis() / 1000).toString(), "sign" to ""))
        }
        route("GET", "recharge/pay-result") { c ->
            val o = orders[c.q["tradeNo"].orEmpty()]?.takeIf { it.uid == c.me!!.id } ?: fail("订单不存在")
            mapOf("totalMoney" to (o.goods["price"] as String).toDouble(),
                "payDetail" to mapOf("tradeNo" to o.tradeNo, "money" to o.money, "plat" to o.plat, "status" to o.status, "bizType" to "VIP",
                    "bizDesc" to o.goods["goodsName"], "remark" to o.goods["name"], "userid" to o.uid),
                "coinExchangePay" to if (o.coin > 0) mapOf("coin" to o.coin, "money" to o.coinMoney.toDouble(), "userid" to o.uid, "remark" to "金币抵扣") else null)
        }
        route("GET", "dynamic") { c -> dynamicsOf(c) { it.uid == c.me!!.id } }
        route("GET", "dynamic/focus") { c -> dynamicsOf(c) { c.me!!.id to it.uid in follows } }
        route("GET", "dynamic/city") { c -> dynamicsOf(c) { c.q["city"].isNullOrBlank() || it.city == c.q["city"] } }
        route("GET", "dynamic/{n}") { c -> dynamicsOf(c) { it.uid == c.args[0].toInt() } }
        route("POST", "dynamic") { c ->
            if (c.body.str("dynamicTitle") == null && c.body.str("dynamicImages") == null) fail("请输入动态内容")
            dynamics += Dyn((dynamics.lastOrNull()?.id ?: 0) + 1, c.me!!.id, c.body.str("dynamicTitle"), c.body.str("dynamicImages"), now(), c.me.p["city"] as String?)
            null
        }
        route("DELETE", "dynamic/{n}") { c ->
            val d = dynamic(c.args[0])
            if (d.uid != c.me!!.id) fail("只能删除自己的动态")
            dynamics.remove(d)
            null
        }
        route("POST", "dynamic/up-vote/{n}") { c -> dynamic(c.args[0]).votes += c.me!!.id; null }
        route("POST", "dynamic/cancel-vote/{n}") { c -> dynamic(c.args[0]).votes -= c.me!!.id; null }
        route("GET", "v3/config/district", open = true) { c ->
            val cities = provinces[c.q["keywords"].orEmpty()]
            mapOf("status" to "1", "info" to "OK", "count" to if (cities == null) "0" else "1",
                "districts" to listOfNotNull(cities?.let { mapOf("name" to c.q["keywords"], "level" to "province",
                    "districts" to it.map { city -> mapOf("name" to city, "level" to "city", "districts" to emptyList<Any>()) }) }))
        }
        files["poster/invite.png"] = poster()
        server.createContext("/") { ex -> synchronized(this) { serve(ex) } }
    }

    private fun birthday(text: String) =
        runCatching { LocalDate.parse(text.trim(), DateTimeFormatter.ofPattern("y-M-d")).toString() }.getOrElse { fail("生日格式不正确") }

    /** The invite poster the app draws the user id onto: a plain gradient, made once. */
    private fun poster(): ByteArray {
        val img = BufferedImage(540, 960, BufferedImage.TYPE_INT_RGB)
        for (y in 0 until 960) for (x in 0 until 540) img.setRGB(x, y, (0xFF shl 16) or ((0x60 + y * 0x80 / 960) shl 8) or 0x90)
        return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
    }

    // ---- HTTP ----

    private fun serve(ex: HttpExchange) {
        val path = ex.requestURI.path
        try {
            when {
                path.startsWith("/meet-biz/app/") -> api(ex, path.removePrefix("/meet-biz/app/"))
                path == "/qiniu/upload" && ex.requestMethod == "POST" -> upload(ex)
                path.startsWith("/img/") -> files[path.removePrefix("/img/").trimStart('/')]
                    ?.let { send(ex, 200, it, URLConnection.guessContentTypeFromName(path) ?: "application/octet-stream") }
                    ?: send(ex, 404, "not found".toByteArray(), "text/plain")
                path.startsWith("/h5/") -> pages.firstOrNull { "/h5/${it["path"]}" == path }
                    ?.let { send(ex, 200, "<html><head><meta charset=\"utf-8\"><title>${it["desc"]}</title></head><body><h1>${it["desc"]}</h1></body></html>".toByteArray(), "text/html;charset=utf-8") }
                    ?: send(ex, 404, "not found".toByteArray(), "text/plain")
                else -> send(ex, 404, "not found".toByteArray(), "text/plain")
            }
        } catch (e: Exception) {
            send(ex, 500, json.toJson(mapOf("code" to 500, "msg" to "服务器错误: $e")).toByteArray(), "application/json")
        }
    }

    private fun api(ex: HttpExchange, sub: String) {
        val route = routes.firstOrNull { it.method == ex.requestMethod && it.path.matches(sub) }
            ?: return send(ex, 404, json.toJson(mapOf("code" to 404, "msg" to "接口不存在")).toByteArray(), "application/json")
        val me = tokens[ex.requestHeaders.getFirst("Token")]?.let { id -> users.first { it.id == id } }
        val text = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        @Suppress("UNCHECKED_CAST")
        val call = Call(me, query(ex.requestURI.rawQuery), if (text.isBlank()) emptyMap() else json.fromJson(text) as Map<String, Any?>,
            route.path.matchEntire(sub)!!.groupValues.drop(1))
        val out = when {
            !route.open && me == null -> mapOf("code" to 401, "msg" to "登录已失效，请重新登录")
            sub.startsWith("v3/") -> route.h(call)
            else -> try { mapOf("code" to 200, "msg" to "success", "data" to route.h(call)) } catch (b: Biz) { mapOf("code" to b.code, "msg" to b.message) }
        }
        send(ex, 200, json.toJson(out).toByteArray(), "application/json;charset=utf-8")
    }

    private fun query(raw: String?) = raw.orEmpty().split("&").filter { "=" in it }
        .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }

    /** Qiniu form upload: multipart fields token, key, file. */
    private fun upload(ex: HttpExchange) {
        val boundary = ex.requestHeaders.getFirst("Content-Type")?.substringAfter("boundary=", "")?.trim('"').orEmpty()
        val body = String(ex.requestBody.readBytes(), Charsets.ISO_8859_1)
        val fields = body.split("--$boundary").mapNotNull { part ->
            val name = Regex("name=\"([^\"]*)\"").find(part.substringBefore("\r\n\r\n"))?.groupValues?.get(1) ?: return@mapNotNull null
            name to part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        }.toMap()
        val token = fields["token"]?.toString(Charsets.UTF_8)
        if (token == null || token !in upTokens) return send(ex, 401, json.toJson(mapOf("error" to "bad token")).toByteArray(), "application/json")
        val bytes = fields["file"] ?: return send(ex, 400, json.toJson(mapOf("error" to "file is missing")).toByteArray(), "application/json")
        // The returned hash is the lowercase hex SHA-1 of the bytes, unlike Qiniu, whose upload
        // reply gives its own URL-safe Base64 etag. When no key field is sent, this hex hash also
        // becomes the stored key.
        val hash = MessageDigest.getInstance("SHA-1").digest(bytes).joinToString("") { "%02x".format(it) }
        val key = fields["key"]?.toString(Charsets.UTF_8) ?: hash
        files[key.trimStart('/')] = bytes
        send(ex, 200, json.toJson(mapOf("key" to key, "hash" to hash)).toByteArray(), "application/json")
    }

    private fun send(ex: HttpExchange, status: Int, bytes: ByteArray, type: String) {
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(status, bytes.size.toLong().takeIf { it > 0 } ?: -1)
        if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) }
        ex.close()
    }
}
