/*
 * Posts a protobuf request as a gzip-compressed body to one fixed URL and hands the outcome back
 * to the request object. send opens an instrumented connection, applies timeouts and shared
 * headers, streams the request, then reads the whole response into memory. Whatever happens, the
 * request's onResponse is called once, from the finally block, before the connection is
 * disconnected.
 */
package app.heap.platform;

import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.heapanalytics.__shaded__.com.google.protobuf.MessageLite;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPOutputStream;

import core.HeaderFactory;
import core.HeapException;
import core.HttpClient;
import core.HttpRequest;

public class HttpPostClient<REQ extends MessageLite, RES extends MessageLite>
    implements HttpClient<REQ, RES> {
  public final HeaderFactory headerApplier;
  public final URL url;
  public final int connectTimeoutMillis;
  public final int readTimeoutMillis;

  public HttpPostClient(URL url, int connectTimeoutMillis, int readTimeoutMillis)
      throws HeapException {
    this.url = url;
    // A value of -1 selects the default of 120000 ms, two minutes; any other value, including 0,
    // which HttpURLConnection treats as no timeout, is used as given.
    this.connectTimeoutMillis = connectTimeoutMillis != -1 ? connectTimeoutMillis : 120000;
    this.readTimeoutMillis = readTimeoutMillis != -1 ? readTimeoutMillis : 120000;
    headerApplier = HeaderFactory.getInstance();
  }

  @Override
  public void send(HttpRequest<REQ, RES> request) {
    HttpURLConnection connection = null;
    IOException exception = null;
    int responseCode = -1;
    byte[] responseBytes = null;
    try {
      connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
      connection.setConnectTimeout(connectTimeoutMillis);
      connection.setReadTimeout(readTimeoutMillis);
      connection.setInstanceFollowRedirects(true);
      connection.setRequestProperty("Content-Type", "application/x-protobuf");
      connection.setRequestProperty("Content-Encoding", "gzip");
      headerApplier.apply(connection);
      connection.setDoOutput(true);

      // Closing the gzip stream here writes its trailer and completes the body, which must happen
      // before getResponseCode waits for the server's reply.
      try (OutputStream out = new GZIPOutputStream(connection.getOutputStream())) {
        request.writeTo(out);
      }

      // Recorded before reading the body because getInputStream throws for error statuses;
      // onResponse then receives the status code together with that IOException.
      responseCode = connection.getResponseCode();

      try (InputStream in = connection.getInputStream()) {
        try (ByteArrayOutputStream buffer = new ByteArrayOutputStream()) {
          int nRead;
          byte[] data = new byte[4096];

          while ((nRead = in.read(data)) != -1) {
            buffer.write(data, 0, nRead);
          }

          responseBytes = buffer.toByteArray();
        }
      }
    } catch (IOException e) {
      Log.w("Heap", "Error connecting to " + url + ": " + e);
      exception = e;
    } finally {
      // After a connection failure the callback sees code -1 and null bytes; it also runs when a
      // non-IO exception escapes, in which case the exception argument is null.
      request.onResponse(responseCode, url, responseBytes, exception);

      if (connection != null) {
        connection.disconnect();
      }
    }
  }
}
