/* Stand-in for the barLineApp chart of the javachart servlet library: a Bean that draws its frame. */
package javachart.servlet;

public class barLineApp extends Bean {
}
