package ir.telrilix.followerone;

/** The starter module; the other modules only hold it as a field type. */
public class starter {
}
