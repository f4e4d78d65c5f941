/* Stand-in for the lineApp chart of the javachart servlet library: a Bean that draws its frame. */
package javachart.servlet;

public class lineApp extends Bean {
}
