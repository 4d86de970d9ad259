/*
 * Wraps the default MMKV store with typed put overloads and getters that fall back to defaults for
 * missing keys. Every call goes through the nullable mmkv field. The puts return the store's
 * encode result, or false for null or unsupported values. The getters return zero, an empty string
 * or an empty set when a key is absent. isLogin and getUserInfo read session keys named in
 * MMKVUtilsKt.
 */
package com.belbedor.learn.utils

import android.os.Parcelable
import com.belbedor.learn.databean.StringUtil
import com.belbedor.learn.http.api.LoginApi
import com.tencent.mmkv.MMKV
import java.util.Collections

/**
 * 简单的MMKV工具类.
 */
object MMKVUtils {
    var mmkv: MMKV? = MMKV.defaultMMKV()

    /**
     * 设置基本类型的值.
     * @param key
     * @param value
     * @return true or false
     */
    fun put(key: String, value: Any?): Boolean {
        // The runtime type picks the encode overload. put("n", 3) stores an Int, while a List or a
        // null value falls to else and returns false without writing anything.
        return when (value) {
            is String ->  mmkv?.encode(key, value as String?)!!
            is Float ->  mmkv?.encode(key, value as Float)!!
            is Boolean ->  mmkv?.encode(key, value as Boolean)!!
            is Int ->  mmkv?.encode(key, value as Int)!!
            is Long -> mmkv?.encode(key, value as Long)!!
            is Double ->  mmkv?.encode(key, value as Double)!!
            is ByteArray ->  mmkv?.encode(key, value as ByteArray?)!!
            else ->  false
        }
    }

    /**
     * 设置Parcelable的值.
     * @param key
     * @param t
     * @param <T>
     * @return true or false
     */
    fun <T : Parcelable?> put(key: String, t: T?): Boolean {
        return if (t == null) {
            false
        } else mmkv?.encode(key, t)!!
    }

    /**
     * 设置StringSet的值.
     * @param key
     * @param sets
     * @return true or false
     */
    fun put(key: String, sets: Set<String>?): Boolean {
        return if (sets == null) {
            false
        } else mmkv?.encode(key, sets)!!
    }


    fun getInt(key: String): Int? { return mmkv?.decodeInt(key,0)  }

    fun getDouble(key: String): Double? { return mmkv?.decodeDouble(key,0.0)  }

    fun getLong(key: String): Long? { return mmkv?.decodeLong(key,0)  }

    fun getBoolean(key: String): Boolean { return mmkv?.decodeBool(key,false) ?: false }

    fun getFloat(key: String): Float? { return mmkv?.decodeFloat(key,0.0f)  }

    fun getByteArray(key: String): ByteArray? { return mmkv?.decodeBytes(key)  }

    fun getString(key: String): String? { return mmkv?.decodeString(key,"")  }

    fun isLogin():Boolean {
        // Both conditions must hold: the stored is_login flag is true, and
        // StringUtil.isNullOrEmpty returns false for the stored token.
        return  getBoolean("is_login") && !StringUtil.isNullOrEmpty(
            getString(
                "token"
            )
        )
    }

    /**
     * Inline and reified, so T::class.java is known at the call site without passing a Class.
     */
    inline fun <reified T : Parcelable> getParcelable(key: String): T? { return  mmkv?.decodeParcelable(key,T::class.java) }

    fun getStringSet(key: String): Set<String?>? { return mmkv?.decodeStringSet(key,Collections.emptySet())  }

    fun removeKey(key: String) { mmkv?.removeValueForKey(key) }

    fun clearAll() { mmkv?.clearAll() }

    fun getUserInfo(): LoginApi.Bean? { return mmkv?.decodeParcelable(USER_DATA, LoginApi.Bean::class.java) }
}
