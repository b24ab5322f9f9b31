package constants;

/**
 * State of the phone's Bluetooth. Callers use the ordinal: PoweredOn is 5.
 */
public enum BleSystemState {
    Unknown,
    Resetting,
    Unsupported,
    Unauthiorized,
    PoweredOff,
    PoweredOn
}
