package unnamed;

/**
 * Holds providers that are set from outside. None is set in this class, so each one is null until
 * assigned.
 */
public final class ComponentState extends BaseComponent {
    public Provider channelO;
    public Provider signalA;
    public Provider channelC;
    public ComponentState parent;
    public Provider channelD;
    public Provider channelP;
    public Provider channelQ;
    public Provider channelE;
    public Provider channelF;
    public Provider signalB;
    public Provider channelR;
    public Provider channelS;
    public Provider channelT;
    public Provider channelU;
    public Provider cachedValue;
    public Provider signalC;
    public Provider channelG;
    public Provider channelV;
    public Provider channelW;
    public Provider signalD;
    public Provider signalE;
    public Provider channelH;
    public Provider channelI;
    public Provider channelX;
    public Provider channelY;
    public Provider signalF;
    public Provider signalG;
    public Provider channelJ;
    public Provider signalH;
    public Provider channelK;
    public Provider channelZ;
    public Provider channelL;
    public Provider signalI;
    public Provider channelM;
    public Owner owner;
    public Provider signalJ;
    public Provider signalK;
    public Provider channelN;
    public Provider signalL;
    public Provider signalM;
    public Provider signalN;
    public Provider signalO;

    public final ComponentValue getCachedValue() {
        // Calls get() on every use, so whether the value is reused is up to the provider. This
        // throws if cachedValue was never set.
        return (ComponentValue) this.cachedValue.get();
    }
}
