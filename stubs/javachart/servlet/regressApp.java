/* Stand-in for the regressApp chart of the javachart servlet library: a Bean that draws its frame. */
package javachart.servlet;

public class regressApp extends Bean {
}
