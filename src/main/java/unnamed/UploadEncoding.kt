/*
 * The body of `POST api/halo/rings/{serial}/upload` (application/octet-stream): a header, then the
 * ring's event frames as the ring sent them.
 *
 *   byte 0       version (1)
 *   bytes 1-4    start cursor, u32 little-endian (the first event's, or the cursor read from)
 *   bytes 5-8    end cursor, u32 little-endian (the last event's, inclusive)
 *   byte 9       battery percent 0-100, or 255 when not read
 *   bytes 10-13  number of frames, u32 little-endian
 *   then each frame: [tag][length][payload], the payload starting with the event's u32 time
 *
 * PhoneSyncManager.uploadRecords cuts events into uploads by the frames' size (payload + 2).
 */
package unnamed

const val UPLOAD_VERSION = 1
const val UPLOAD_HEADER_SIZE = 14
const val UPLOAD_NO_BATTERY = 255

fun encodeUpload(start: Long, end: Long, battery: Int?, records: List<RingRecord>): ByteArray {
    require(start in 0L..0xFFFFFFFFL && end in 0L..0xFFFFFFFFL) { "cursor outside u32" }
    require(battery == null || battery in 0..100) { "battery outside 0..100" }
    val frames = records.flatMap { it.entries }
    val size = UPLOAD_HEADER_SIZE + frames.sumOf { it.payload.bytes.size + 2 }
    val out = ByteArray(size)
    out[0] = UPLOAD_VERSION.toByte()
    writeUInt32(1, start, out)
    writeUInt32(5, end, out)
    out[9] = (battery ?: UPLOAD_NO_BATTERY).toByte()
    writeUInt32(10, frames.size.toLong(), out)
    var at = UPLOAD_HEADER_SIZE
    for (frame in frames) {
        val payload = frame.payload.bytes
        require(payload.size <= 255) { "frame payload longer than 255 bytes" }
        out[at] = frame.tag.toByte()
        out[at + 1] = payload.size.toByte()
        payload.copyInto(out, at + 2)
        at += payload.size + 2
    }
    return out
}
