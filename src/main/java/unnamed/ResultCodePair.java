/*
 * Holds a ResultCode and a ResultDetail in final fields, unchecked for null.
 */
package unnamed;

public final class ResultCodePair {

  public final ResultCode first;
  public final ResultDetail second;

  public ResultCodePair(ResultCode first, ResultDetail second) {
    this.first = first;
    this.second = second;
  }
}
