/*
 * Serializes DNS resource records into a buffer. writeRecord emits the owner name, type, class,
 * TTL and length-prefixed rdata for HTTPS records and for A/AAAA address records. writeName
 * encodes names as length-prefixed labels with suffix compression. The untyped fields serve two
 * uses. For record writing, first holds the output buffer, second a map from name suffix to
 * offset, and origin the message start. addPosition instead treats first and second as two
 * velocity axes. Callers must set the fields to the types their path expects.
 */
package unnamed;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class DnsMessageWriter {
    /**
     * Subtracted from buffer positions, so stored compression offsets count from the message
     * start.
     */
    public long origin;
    public Object first;
    public Object second;

    /**
     * The packed position holds two floats as raw bits. The high 32 bits go to the first axis and
     * the low 32 bits to the second, both stamped with the same time.
     */
    public final void addPosition(long timeMillis, long position) {
        ((VelocityAxis) first).addPoint(Float.intBitsToFloat((int) (position >> 32)), timeMillis);
        ((VelocityAxis) second).addPoint(Float.intBitsToFloat((int) (position & 0xFFFFFFFFL)), timeMillis);
    }

    /**
     * Records each suffix's offset before writing its first label. When a suffix was already
     * written, a two-byte pointer replaces the rest of the name. Writing "a.b" after "b" emits 1,
     * 'a' and then a pointer to "b". base is added when out is a side buffer whose bytes land
     * later in the message.
     */
    public final void writeName(OutBuffer out, ByteSeq name, long base) {
        LinkedHashMap offsets = (LinkedHashMap) this.second;
        int dot;
        for (; name.length() != 0; name = name.slice(dot, name.length())) {
            Long known = (Long) offsets.get(name);
            if (known != null) {
                // compression pointer to an earlier copy of this suffix
                out.writeShort((int) known.longValue() | 0xc000);
                return;
            }
            offsets.put(name, out.size + base - this.origin);
            dot = name.indexOf(DnsNames.labelSeparator.data);
            if (dot == -1) {
                // Labels are limited to 63 bytes because the two top bits of a length byte are
                // reserved for pointers.
                if (name.length() < 64) {
                    out.writeByte(name.length());
                    out.writeBytes(name);
                    // For the last label, the zero-length root label ends the name.
                    out.writeByte(0);
                    return;
                }
                ContinuationStub.fail("label too long");
                return;
            }
            if (dot >= 64) {
                ContinuationStub.fail("label too long");
                return;
            }
            out.writeByte(dot);
            name.copyTo(out, dot);
            // Steps past the separator, so the next pass starts at the following label.
            dot++;
        }
        // Reached when the remaining name is empty, for example after a trailing separator as in
        // "a.". It writes the root label.
        out.writeByte(0);
    }

    public final void writeRecord(DnsRecord record) {
        OutBuffer out = (OutBuffer) this.first;
        long alpnLength = 0L;
        if (record instanceof HttpsRecord) {
            HttpsRecord httpsRecord = (HttpsRecord) record;
            Iterable addresses = httpsRecord.addresses;
            int port = httpsRecord.port;
            ByteSeq echConfig = httpsRecord.echConfig;
            writeName(out, ByteSeqFactory.utf8(httpsRecord.name), 0L);
            // type 65 (HTTPS), class IN
            out.writeShort(65);
            out.writeShort(1);
            out.writeInt(httpsRecord.ttl);
            // The rdata is built in its own buffer, so its total length can be written before it.
            OutBuffer rdata = new OutBuffer();
            rdata.writeShort(httpsRecord.priority);
            // The base is out.size + 2 because the two-byte rdata length will sit between the
            // current end of out and the first byte of rdata.
            writeName(rdata, ByteSeqFactory.utf8(httpsRecord.target), out.size + 2L);
            // SvcParam keys: 1 alpn, 2 no-default-alpn, 3 port, 4 ipv4hint, 5 ech, 6 ipv6hint
            ArrayList alpn = httpsRecord.alpn;
            if (alpn != null) {
                rdata.writeShort(1);
                ArrayList<String> protocols = new ArrayList<>();
                for (Object entry : alpn) {
                    String protocol = (String) entry;
                    // http/1.1 is never listed in the alpn value. When it is absent from the
                    // input, key 2 (no-default-alpn) is written with an empty value.
                    if (!Intrinsics.areEqual(protocol, "http/1.1")) {
                        protocols.add(protocol);
                    }
                }
                for (String protocol : protocols) {
                    // Each protocol adds its UTF-8 byte count plus one length byte. For example,
                    // "h2" and "h3" give 3 + 3 = 6.
                    alpnLength = Utf8Sizes.byteCount(protocol) + 1L + alpnLength;
                }
                rdata.writeShort((int) alpnLength);
                for (String protocol : protocols) {
                    rdata.writeByte((int) Utf8Sizes.byteCount(protocol));
                    rdata.writeUtf8(protocol);
                }
                if (!alpn.contains("http/1.1")) {
                    rdata.writeShort(2);
                    rdata.writeShort(0);
                }
            }
            // The port key is written only when the port differs from 443.
            if (port != 443) {
                rdata.writeShort(3);
                rdata.writeShort(2);
                rdata.writeShort(port);
            }
            ArrayList<Inet4Address> ipv4 = new ArrayList<>();
            for (Object address : addresses) {
                if (address instanceof Inet4Address) {
                    ipv4.add((Inet4Address) address);
                }
            }
            if (!ipv4.isEmpty()) {
                rdata.writeShort(4);
                // Each IPv4 address takes 4 bytes, so the value length is the count shifted left
                // by 2. IPv6 below uses 16 bytes, a shift by 4.
                rdata.writeShort(ipv4.size() << 2);
                for (Inet4Address address : ipv4) {
                    byte[] raw = address.getAddress();
                    rdata.writeArray(raw.length, raw);
                }
            }
            if (echConfig != null) {
                rdata.writeShort(5);
                rdata.writeShort(echConfig.length());
                rdata.writeBytes(echConfig);
            }
            ArrayList<Inet6Address> ipv6 = new ArrayList<>();
            for (Object address : addresses) {
                if (address instanceof Inet6Address) {
                    ipv6.add((Inet6Address) address);
                }
            }
            if (!ipv6.isEmpty()) {
                rdata.writeShort(6);
                rdata.writeShort(ipv6.size() << 4);
                for (Inet6Address address : ipv6) {
                    byte[] raw = address.getAddress();
                    rdata.writeArray(raw.length, raw);
                }
            }
            long rdataLength = rdata.size;
            // The rdata length must fit the 16-bit field, so lengths of 65535 or more fail.
            if (rdataLength < 65535L) {
                out.writeShort((int) rdataLength);
                out.writeBuffer(rdata);
                return;
            }
            ContinuationStub.fail("record too long");
            return;
        }
        if (record instanceof AddressRecord) {
            AddressRecord addressRecord = (AddressRecord) record;
            byte[] raw = addressRecord.address.getAddress();
            writeName(out, ByteSeqFactory.utf8(addressRecord.name), 0L);
            int length = raw.length;
            int type;
            // A 4-byte address becomes type 1 (A) and a 16-byte address type 28 (AAAA). Any other
            // length fails.
            if (length != 4) {
                if (length != 16) {
                    ContinuationStub.fail("unexpected address");
                    return;
                }
                type = 28;
            } else {
                type = 1;
            }
            out.writeShort(type);
            out.writeShort(1);
            out.writeInt(addressRecord.ttl);
            out.writeShort(raw.length);
            out.writeArray(raw.length, raw);
            return;
        }
        // Reached by any record that is neither an HTTPS record nor an address record.
        ContinuationStub.unreachable();
    }
}
