/*
 * Holds one HTTP response as public fields, from the request and status line to the body and the
 * linked responses, and offers three operations on it. close is passed on to the body. e rebuilds
 * an editable builder with every field copied across. j takes a bounded snapshot of the body
 * through a peek source, so the body can still be read afterward.
 */
package unnamed;

import java.io.Closeable;

/**
 * HTTP response with its request, status line, body and related responses.
 */
public final class Response implements Closeable {
    public HttpRequest request;
    public HttpProtocol protocol;
    public int code;
    public String message;
    public TlsInfo m;
    public HeaderList n;
    public HttpBody body;
    public Attachment p;
    public Response q;
    public Response r;
    public Response s;
    public long t;
    public long u;
    public ExchangeHandle v;
    public TrailerSource w;
    public boolean x;

    @Override
    public void close() {
        // body must be non-null here; closing the response closes only its body.
        body.close();
    }

    /** Returns a builder starting from this response. */
    public ResponseBuilder e() {
        ResponseBuilder builder = new ResponseBuilder(0);
        // These defaults are all overwritten by the copies below.
        builder.code = -1;
        builder.body = HttpBody.EMPTY;
        builder.trailers = TrailerSource.NONE;
        builder.request = request;
        builder.protocol = protocol;
        builder.code = code;
        builder.message = message;
        builder.handshake = m;
        // Headers go in as a builder made from n, not as the list itself.
        builder.headers = HttpUtils.headersBuilder(n);
        builder.body = body;
        builder.attachment = p;
        builder.networkResponse = q;
        builder.cacheResponse = r;
        builder.priorResponse = s;
        builder.sentAtMillis = t;
        builder.receivedAtMillis = u;
        builder.exchange = v;
        builder.trailers = w;
        return builder;
    }

    /** Returns a copy of up to 64 KiB of the response body, read without consuming it. */
    public PeekedBody j() {
        HttpBody body = this.body;
        PeekSource peekSource = body.source().peek();
        Buffer2 result = new Buffer2();
        peekSource.request(65536L);
        // Copies at most 65536 bytes: with 100000 bytes buffered it takes 65536, and with 10 bytes
        // buffered it takes only 10.
        result.write(peekSource, Math.min(65536L, peekSource.buffer.size));
        // The copy keeps the content type of the body, and its declared length is the number of
        // bytes actually copied.
        return BodyFactory.create(result, body.contentType(), result.size);
    }

    @Override
    public String toString() {
        return "Response{"
                + "protocol=" + protocol
                + ", code=" + code
                + ", message=" + message
                + ", url=" + (ParsedUrl) request.url + '}';
    }
}
