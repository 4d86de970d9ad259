package com.belbedor.learn.other

/**
 * App-wide settings. The server is named by the system property `app.server.url`.
 */
object AppConfig {

    /** Server address with a trailing slash; the API lives under `api/`. */
    @JvmStatic
    val hostUrl: String
        get() = System.getProperty("app.server.url", "http://127.0.0.1:8080/").let { if (it.endsWith("/")) it else "$it/" }

    /** Base of the translation service (OAuth token, text translation), from the system property `app.translate.url`; the app server by default. */
    @JvmStatic
    val translateUrl: String
        get() = System.getProperty("app.translate.url", hostUrl).let { if (it.endsWith("/")) it else "$it/" }

    /** Base of the chat-completions service, from the system property `app.chat.url`; the app server by default. */
    @JvmStatic
    val chatUrl: String
        get() = System.getProperty("app.chat.url", hostUrl).let { if (it.endsWith("/")) it else "$it/" }

    /** Base of the study web pages (NeoWebFragment), from the system property `app.neo.url`; the app server by default. */
    @JvmStatic
    val neoUrl: String
        get() = System.getProperty("app.neo.url", hostUrl).let { if (it.endsWith("/")) it else "$it/" }

    /** Umeng app key, from the system property `app.umeng.key`. */
    @JvmStatic
    fun getUmengKey(): String = System.getProperty("app.umeng.key", "")
}
