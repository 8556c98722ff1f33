// Stand-in for the B4XCollections code module: the game only declares fields of this module type and calls none of its subs.
package raldadex.minegames;

public class b4xcollections {
}
