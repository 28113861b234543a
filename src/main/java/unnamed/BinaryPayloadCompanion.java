package unnamed;

/**
 * BinaryPayload's companion; it holds no members.
 */
public final class BinaryPayloadCompanion {
}
