/*
 * Formats log messages, optionally pretty-printing XML or JSON, and passes them line by line to
 * the adapter of its Printers object. Every public method ends in the synchronized log(), which
 * picks the tag, applies String.format and splits long text into byte chunks. Each chunk goes to
 * printLines(), which splits on line breaks and maps the numeric level to an adapter call. A tag
 * set through tag() is per-thread and applies only to the next log call on that thread.
 */
package com.pelnemex.wxcastcommonlib.logger;

import android.text.TextUtils;
import android.util.Log;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CastLogger implements Logger {
  /**
   * One-shot tag for each thread: log() reads it and then removes it, so it affects only the next
   * message from the thread that set it.
   */
  private final ThreadLocal<String> tagOverride = new ThreadLocal<>();
  private final ThreadLocal<Integer> methodCount = new ThreadLocal<>();
  private Printers printer = new Printers();

  /**
   * Base tag, null until reset() sets it; printLines starts every emitted tag with it.
   */
  private String tag;

  /**
   * A null tagName leaves any pending override in place, while count is always stored; returns
   * this so a log call can be chained, e.g. tag("Net", 0).debug(...).
   */
  public final Logger tag(String tagName, int count) {
    if (tagName != null) {
      tagOverride.set(tagName);
    }
    methodCount.set(count);
    return this;
  }

  public final Printers getPrinter() {
    return printer;
  }

  /**
   * Restores the base tag and swaps in a fresh Printers instance, returning it so the caller can
   * configure it.
   */
  public final Printers reset() {
    this.tag = "WXCast";
    return printer = new Printers();
  }

  @Override
  public final void verbose(String message, Object... args) {
    log(2, message, args);
  }

  @Override
  public final void trace(String message, Object... args) {
    log(0, message, args);
  }

  @Override
  public final void debug(String message, Object... args) {
    log(3, message, args);
  }

  @Override
  public final void xml(String xmlContent) {
    if (TextUtils.isEmpty(xmlContent)) {
      log(4, "Empty/Null xml content");
      return;
    }
    // Pretty-prints through an identity Transformer with two-space indentation and logs at level 4
    // (info). On a TransformerException it logs, at the error level, the cause's message (or the
    // exception's own when there is no cause) followed by the raw content.
    try {
      StreamSource source = new StreamSource(new StringReader(xmlContent));
      StreamResult result = new StreamResult(new StringWriter());
      TransformerFactory factory = TransformerFactory.newInstance();
      try {
        // block external DTDs and stylesheets while parsing the content
        factory.setAttribute("http://javax.xml.XMLConstants/property/accessExternalDTD", "");
        factory.setAttribute("http://javax.xml.XMLConstants/property/accessExternalStylesheet", "");
      } catch (IllegalArgumentException ignored) {
        // attributes not supported by this implementation
      }
      Transformer transformer = factory.newTransformer();
      transformer.setOutputProperty("indent", "yes");
      transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
      transformer.transform(source, result);
      // Adds a line break after the first '>' of the output, so whatever the transformer emits
      // first ends its own line before printLines splits the text.
      xmlContent = result.getWriter().toString().replaceFirst(">", ">\n");
      log(4, xmlContent);
      return;
    } catch (TransformerException e) {
      String reason = e.getCause() != null ? e.getCause().getMessage() : e.getMessage();
      error(null, reason + "\n" + xmlContent);
    }
  }

  public final void warn(String msg, Object... args) {
    log(5, msg, args);
  }

  public final void info(String text, Object... args) {
    log(4, text, args);
  }

  /**
   * Builds the text from whatever is present: both gives "msg : <stack trace>", only the throwable
   * gives its toString(), and neither gives a placeholder; args are still applied in log().
   */
  public final void error(Throwable e, String msg, Object... args) {
    if (e != null && msg != null) {
      msg = msg + " : " + Log.getStackTraceString(e);
    }
    if (e != null && msg == null) {
      msg = e.toString();
    }
    if (msg == null) {
      msg = "No message/exception is set";
    }
    log(1, msg, args);
  }

  public final void json(String json) {
    if (TextUtils.isEmpty(json)) {
      log(4, "Empty/Null json content");
      return;
    }
    try {
      // Trimmed text starting with '{' is parsed as an object and text starting with '[' as an
      // array, then re-serialized with four-space indentation; text starting with anything else is
      // not logged.
      json = json.trim();
      if (json.startsWith("{")) {
        JSONObject jsonObject = new JSONObject(json);
        log(4, jsonObject.toString(4));
        return;
      }
      if (json.startsWith("[")) {
        JSONArray jsonArray = new JSONArray(json);
        log(4, jsonArray.toString(4));
      }
    } catch (JSONException e) {
      String reason = e.getCause() != null ? e.getCause().getMessage() : e.getMessage();
      error(null, reason + "\n" + json);
    }
  }

  public final void release() {
    this.printer = null;
  }

  /**
   * Synchronized so the chunks and lines of one message reach the adapter with no lines from a
   * concurrent call on this instance between them.
   */
  private synchronized void log(int type, String message, Object... args) {
    // The override is used up here, so the following call falls back to the base tag.
    String tempTag = tagOverride.get();
    if (tempTag != null) {
      tagOverride.remove();
    } else {
      tempTag = tag;
    }
    // Formatting runs only when args are given, so a message containing '%' with no args is
    // printed as is.
    if (args.length != 0) {
      message = String.format(message, args);
    }
    if (TextUtils.isEmpty(message)) {
      message = "Empty/NULL log message";
    }
    // Length is counted in bytes of the platform default charset; e.g. a 9000-byte message is
    // printed as chunks of 4000, 4000 and 1000 bytes, each split into lines on its own.
    byte[] strBytes = message.getBytes();
    int length = strBytes.length;
    if (length <= 4000) {
      printLines(type, tempTag, message);
    } else {
      // print in chunks of 4000 bytes
      for (int start = 0; start < length; start += 4000) {
        int substringLength = Math.min(length - start, 4000);
        String subString = new String(strBytes, start, substringLength);
        printLines(type, tempTag, subString);
      }
    }
  }

  private void printLines(int logLevel, String tag, String message) {
    // Each line becomes a separate adapter call, so a stack trace or pretty-printed JSON shows as
    // several entries.
    String[] msgSplit = message.split(System.getProperty("line.separator"));
    for (String msg : msgSplit) {
      String resultTag;
      // An empty tag, or one equal to the base tag, gives the base tag alone; otherwise the two
      // are joined, e.g. "WXCast" and "Net" give "WXCast-Net".
      if (TextUtils.isEmpty(tag) || TextUtils.equals(this.tag, tag)) {
        resultTag = this.tag;
      } else {
        resultTag = this.tag + "-" + tag;
      }
      // Levels 0, 1, 2, 3 and 5 go to trace, error, verbose, debug and warn; 4 and any other value
      // go to info.
      switch (logLevel) {
        case 0:
          this.getPrinter().getAdapter().trace(resultTag, msg);
          break;
        case 1:
          this.getPrinter().getAdapter().error(resultTag, msg);
          break;
        case 2:
          this.getPrinter().getAdapter().verbose(resultTag, msg);
          break;
        case 3:
          this.getPrinter().getAdapter().debug(resultTag, msg);
          break;
        case 5:
          this.getPrinter().getAdapter().warn(resultTag, msg);
          break;
        default:
          this.getPrinter().getAdapter().info(resultTag, msg);
          break;
      }
    }
  }
}
