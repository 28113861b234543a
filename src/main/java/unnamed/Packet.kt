package unnamed

/** One frame from the ring: tag, then a payload of at most 255 bytes. */
class Packet(val tag: Short, val payload: ByteArray) {
    fun messageType(): Int = tag.toInt()

    override fun toString(): String = "Packet(tag=$tag, ${payload.size} bytes)"
}

/** Bytes of an incomplete frame kept until the next chunk arrives. */
class FrameBuffer {
    var pending: ByteArray = ByteArray(0)
}
