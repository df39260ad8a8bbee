package ir.telrilix.followerone;

/** The help module; the other modules only hold it as a field type. */
public class help {
}
