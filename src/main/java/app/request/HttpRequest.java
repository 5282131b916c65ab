/*
 * Fixed request description that keeps url, headers, params and body. The header and parameter
 * lists are stored as passed, not copied.
 */
package app.request;

import java.util.ArrayList;
import java.util.List;

public final class HttpRequest {
  public final String body;
  public final List headers;
  public final List params;
  public final String url;

  public HttpRequest(
      String url,
      int method,
      int type,
      String httpCookies,
      ArrayList headers,
      ArrayList params,
      String errorPage,
      String httpServerAuth,
      String body) {
    // Both checks run before any field is set, so no request is built if either one throws.
    com.google.android.gms.measurement.internal.a.j(method, "method");
    com.google.android.gms.measurement.internal.a.j(type, "type");
    this.url = url;
    this.headers = headers;
    this.params = params;
    this.body = body;
  }
}
