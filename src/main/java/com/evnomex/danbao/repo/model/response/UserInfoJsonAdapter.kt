/*
 * Converts UserInfo objects to and from JSON objects through Moshi. fromJson matches each key
 * against a fixed name list and decodes its value with one of four shared nullable adapters,
 * chosen by type. It also records in two bit masks which of the 41 properties were present. When
 * every key appeared it calls the UserInfo constructor directly; otherwise it reflectively calls a
 * constructor that takes the masks, so absent properties get their defaults, and it caches that
 * constructor for later calls. toJson writes every property under the same names, in the same
 * order as the name list.
 */
package com.evnomex.danbao.repo.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import androidx.compose.runtime.internal.StabilityInferred
import java.lang.reflect.Constructor

/**
 * The adapters for the property types are obtained from the given Moshi once, at construction, and
 * every later read and write reuses them.
 */
@StabilityInferred(parameters = 0)
class UserInfoJsonAdapter(moshi: Moshi) : JsonAdapter<UserInfo>() {
  /**
   * A name's position in this list is the index selectName returns, and the branches in fromJson
   * depend on it. Indices 0 to 31 map to the bits of mask0 and indices 32 to 40 to bits 0 to 8 of
   * mask1, so reordering or inserting a name shifts every later branch and bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("age", "avatar",
      "bindInviteUserid", "birthday", "channel", "charm", "position", "city", "distance",
      "expiresVip", "height", "imei", "income", "integral", "inviteCode", "isHide", "isNewbie",
      "isVip", "job", "lastLoginTime", "latitude", "life", "longitude", "nickname", "phone",
      "photoImages", "realPersonAuth", "registTime", "selfIntroduction", "sex", "sign", "status",
      "userid", "wechat", "weight", "realNameAuth", "focusCount", "fansCount", "visitorCount",
      "focus", "blacked")

  /**
   * Shared by every Int? property, not just age; it yields null for a JSON null, and the name
   * passed is only the first property that uses it.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "age")

  /**
   * Shared by all String? properties, so every read or write of any of them goes through this one
   * instance.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "avatar")

  /**
   * Decodes both latitude and longitude as Double?.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")

  /**
   * Decodes both focus and blacked as Boolean?.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "focus")

  // Cached defaults constructor, looked up on first use.
  @Volatile
  private var constructorRef: Constructor<UserInfo>? = null

  /**
   * Capacity 30 is the exact length of the result: 21 characters for the prefix, 8 for UserInfo
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("UserInfo").append(')') }

  /**
   * Reads one JSON object into a UserInfo and consumes it from the reader, which must be
   * positioned at the start of an object.
   */
  override fun fromJson(reader: JsonReader): UserInfo {
    // Every property starts as null, so a key that never appears and a key whose value is JSON
    // null both leave null here; only the masks tell the two cases apart.
    var age: Int? = null
    var avatar: String? = null
    var bindInviteUserid: String? = null
    var birthday: String? = null
    var channel: String? = null
    var charm: String? = null
    var position: String? = null
    var city: String? = null
    var distance: String? = null
    var expiresVip: String? = null
    var height: Int? = null
    var imei: String? = null
    var income: String? = null
    var integral: Int? = null
    var inviteCode: String? = null
    var isHide: Int? = null
    var isNewbie: Int? = null
    var isVip: Int? = null
    var job: String? = null
    var lastLoginTime: String? = null
    var latitude: Double? = null
    var life: String? = null
    var longitude: Double? = null
    var nickname: String? = null
    var phone: String? = null
    var photoImages: String? = null
    var realPersonAuth: String? = null
    var registTime: String? = null
    var selfIntroduction: String? = null
    var sex: String? = null
    var sign: Int? = null
    var status: Int? = null
    var userid: Int? = null
    var wechat: String? = null
    var weight: Int? = null
    var realNameAuth: String? = null
    var focusCount: Int? = null
    var fansCount: Int? = null
    var visitorCount: Int? = null
    var focus: Boolean? = null
    var blacked: Boolean? = null
    // All bits start set, and a bit is cleared when its key is read. mask0 covers indices 0 to 31
    // and mask1 covers indices 32 to 40, one bit per property in the order of options.
    var mask0 = -1
    var mask1 = -1
    // Fails if the next token is not the start of an object, before any property is touched.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matching name in options, or -1 for a name that is not
      // in the list.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and the value of an unknown key are consumed, so extra keys are ignored
          // and the loop stays aligned on the next key.
          reader.skipValue()
        }
        0 -> {
          // A repeated key is decoded again and overwrites the earlier value; clearing a bit that
          // is already clear changes nothing.
          age = nullableIntAdapter.fromJson(reader)
          // Clears bit 0. The key counts as present even if its value was null, so an explicit
          // null is passed on rather than the default.
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          avatar = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          bindInviteUserid = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          birthday = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          channel = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          charm = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          position = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          city = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          distance = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        9 -> {
          expiresVip = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000200.inv()
        }
        10 -> {
          height = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000400.inv()
        }
        11 -> {
          imei = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000800.inv()
        }
        12 -> {
          income = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00001000.inv()
        }
        13 -> {
          integral = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00002000.inv()
        }
        14 -> {
          inviteCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00004000.inv()
        }
        15 -> {
          isHide = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00008000.inv()
        }
        16 -> {
          isNewbie = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00010000.inv()
        }
        17 -> {
          isVip = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00020000.inv()
        }
        18 -> {
          job = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00040000.inv()
        }
        19 -> {
          lastLoginTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00080000.inv()
        }
        20 -> {
          latitude = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x00100000.inv()
        }
        21 -> {
          life = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00200000.inv()
        }
        22 -> {
          longitude = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x00400000.inv()
        }
        23 -> {
          nickname = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00800000.inv()
        }
        24 -> {
          phone = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x01000000.inv()
        }
        25 -> {
          photoImages = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x02000000.inv()
        }
        26 -> {
          realPersonAuth = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x04000000.inv()
        }
        27 -> {
          registTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x08000000.inv()
        }
        28 -> {
          selfIntroduction = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10000000.inv()
        }
        29 -> {
          sex = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20000000.inv()
        }
        30 -> {
          sign = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x40000000.inv()
        }
        31 -> {
          status = nullableIntAdapter.fromJson(reader)
          // 0x80000000 does not fit in Int, so Kotlin types it as Long; toInt turns it into
          // Int.MIN_VALUE, which is bit 31, before it is inverted.
          mask0 = mask0 and 0x80000000.toInt().inv()
        }
        32 -> {
          userid = nullableIntAdapter.fromJson(reader)
          // From index 32 on, bits restart in mask1: index 32 (userid) is bit 0 and index 40
          // (blacked) is bit 8.
          mask1 = mask1 and 0x00000001.inv()
        }
        33 -> {
          wechat = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000002.inv()
        }
        34 -> {
          weight = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000004.inv()
        }
        35 -> {
          realNameAuth = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000008.inv()
        }
        36 -> {
          focusCount = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000010.inv()
        }
        37 -> {
          fansCount = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000020.inv()
        }
        38 -> {
          visitorCount = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000040.inv()
        }
        39 -> {
          focus = nullableBooleanAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000080.inv()
        }
        40 -> {
          blacked = nullableBooleanAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000100.inv()
        }
      }
    }
    // Consumes the closing brace, so the caller's reader is positioned after this object.
    reader.endObject()
    // Fully cleared masks mean every key appeared. mask0 uses all 32 bits, so it ends at 0. mask1
    // uses only 9 bits, so bits 9 to 31 stay set, giving 0xFFFFFE00, which is -512. Example: a
    // body with every key except age leaves mask0 at 1, so the else branch runs.
    if (mask0 == 0 && mask1 == -512) {
      // The JSON supplied every value, so the plain constructor is used and no reflection is
      // needed.
      return UserInfo(
        age,
        avatar,
        bindInviteUserid,
        birthday,
        channel,
        charm,
        position,
        city,
        distance,
        expiresVip,
        height,
        imei,
        income,
        integral,
        inviteCode,
        isHide,
        isNewbie,
        isVip,
        job,
        lastLoginTime,
        latitude,
        life,
        longitude,
        nickname,
        phone,
        photoImages,
        realPersonAuth,
        registTime,
        selfIntroduction,
        sex,
        sign,
        status,
        userid,
        wechat,
        weight,
        realNameAuth,
        focusCount,
        fansCount,
        visitorCount,
        focus,
        blacked
      )
    } else {
      // The constructor whose trailing parameters are two Int masks and a marker type is found
      // once by reflection and stored in constructorRef, and later calls reuse it. Its first 41
      // parameter types must match UserInfo's properties in order, with boxed types standing for
      // the nullable values.
      val localConstructor: Constructor<UserInfo> = this.constructorRef ?:
          UserInfo::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaObjectType, String::class.java, String::class.java,
          Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
          String::class.java, Double::class.javaObjectType, String::class.java,
          Double::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
          String::class.java, Int::class.javaObjectType, String::class.java,
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // A set bit in mask0 or mask1 makes that parameter take its declared default instead of the
      // value passed, and the trailing null fills the marker parameter. Example: a body with only
      // userid clears just bit 0 of mask1, so userid comes from the JSON and the other 40
      // properties fall back to their defaults.
      return localConstructor.newInstance(
        age,
        avatar,
        bindInviteUserid,
        birthday,
        channel,
        charm,
        position,
        city,
        distance,
        expiresVip,
        height,
        imei,
        income,
        integral,
        inviteCode,
        isHide,
        isNewbie,
        isVip,
        job,
        lastLoginTime,
        latitude,
        life,
        longitude,
        nickname,
        phone,
        photoImages,
        realPersonAuth,
        registTime,
        selfIntroduction,
        sex,
        sign,
        status,
        userid,
        wechat,
        weight,
        realNameAuth,
        focusCount,
        fansCount,
        visitorCount,
        focus,
        blacked,
        mask0,
        mask1,
        null
      )
    }
  }

  /**
   * Writes the value as one JSON object holding all 41 keys, in the same order as the names in
   * options. A null value is rejected unless the adapter is wrapped with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value: UserInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each name call is followed by exactly one value write, which the writer requires before the
    // next name or the end of the object.
    writer.beginObject()
    writer.name("age")
    // Null properties go through the same nullable adapters, so the writer's null setting decides
    // whether their keys appear in the output.
    nullableIntAdapter.toJson(writer, value.age)
    writer.name("avatar")
    nullableStringAdapter.toJson(writer, value.avatar)
    writer.name("bindInviteUserid")
    nullableStringAdapter.toJson(writer, value.bindInviteUserid)
    writer.name("birthday")
    nullableStringAdapter.toJson(writer, value.birthday)
    writer.name("channel")
    nullableStringAdapter.toJson(writer, value.channel)
    writer.name("charm")
    nullableStringAdapter.toJson(writer, value.charm)
    writer.name("position")
    nullableStringAdapter.toJson(writer, value.position)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value.city)
    writer.name("distance")
    nullableStringAdapter.toJson(writer, value.distance)
    writer.name("expiresVip")
    nullableStringAdapter.toJson(writer, value.expiresVip)
    writer.name("height")
    nullableIntAdapter.toJson(writer, value.height)
    writer.name("imei")
    nullableStringAdapter.toJson(writer, value.imei)
    writer.name("income")
    nullableStringAdapter.toJson(writer, value.income)
    writer.name("integral")
    nullableIntAdapter.toJson(writer, value.integral)
    writer.name("inviteCode")
    nullableStringAdapter.toJson(writer, value.inviteCode)
    writer.name("isHide")
    nullableIntAdapter.toJson(writer, value.isHide)
    writer.name("isNewbie")
    nullableIntAdapter.toJson(writer, value.isNewbie)
    writer.name("isVip")
    nullableIntAdapter.toJson(writer, value.isVip)
    writer.name("job")
    nullableStringAdapter.toJson(writer, value.job)
    writer.name("lastLoginTime")
    nullableStringAdapter.toJson(writer, value.lastLoginTime)
    writer.name("latitude")
    nullableDoubleAdapter.toJson(writer, value.latitude)
    writer.name("life")
    nullableStringAdapter.toJson(writer, value.life)
    writer.name("longitude")
    nullableDoubleAdapter.toJson(writer, value.longitude)
    writer.name("nickname")
    nullableStringAdapter.toJson(writer, value.nickname)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value.phone)
    writer.name("photoImages")
    nullableStringAdapter.toJson(writer, value.photoImages)
    writer.name("realPersonAuth")
    nullableStringAdapter.toJson(writer, value.realPersonAuth)
    writer.name("registTime")
    nullableStringAdapter.toJson(writer, value.registTime)
    writer.name("selfIntroduction")
    nullableStringAdapter.toJson(writer, value.selfIntroduction)
    writer.name("sex")
    nullableStringAdapter.toJson(writer, value.sex)
    writer.name("sign")
    nullableIntAdapter.toJson(writer, value.sign)
    writer.name("status")
    nullableIntAdapter.toJson(writer, value.status)
    writer.name("userid")
    nullableIntAdapter.toJson(writer, value.userid)
    writer.name("wechat")
    nullableStringAdapter.toJson(writer, value.wechat)
    writer.name("weight")
    nullableIntAdapter.toJson(writer, value.weight)
    writer.name("realNameAuth")
    nullableStringAdapter.toJson(writer, value.realNameAuth)
    writer.name("focusCount")
    nullableIntAdapter.toJson(writer, value.focusCount)
    writer.name("fansCount")
    nullableIntAdapter.toJson(writer, value.fansCount)
    writer.name("visitorCount")
    nullableIntAdapter.toJson(writer, value.visitorCount)
    writer.name("focus")
    nullableBooleanAdapter.toJson(writer, value.focus)
    writer.name("blacked")
    nullableBooleanAdapter.toJson(writer, value.blacked)
    // The key order written above does not matter for reading back, because fromJson accepts keys
    // in any order.
    writer.endObject()
  }
}
