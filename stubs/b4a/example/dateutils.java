// Stand-in for the DateUtils library code module (b4a.example.dateutils): the game only imports it and declares fields of its type, and calls none of its subs.
package b4a.example;

public class dateutils {
}
