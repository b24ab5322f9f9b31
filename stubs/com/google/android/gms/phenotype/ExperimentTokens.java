// Stand-in for Google Play services' ExperimentTokens: the values its creator reads, as given.
package com.google.android.gms.phenotype;

public final class ExperimentTokens {
  public final String stringValue;
  public final byte[] byteValue;
  public final byte[][] firstTokens;
  public final byte[][] secondTokens;
  public final byte[][] thirdTokens;
  public final byte[][] fourthTokens;
  public final int[] intValues;
  public final byte[][] fifthTokens;

  public ExperimentTokens(String stringValue, byte[] byteValue, byte[][] firstTokens,
      byte[][] secondTokens, byte[][] thirdTokens, byte[][] fourthTokens, int[] intValues,
      byte[][] fifthTokens) {
    this.stringValue = stringValue;
    this.byteValue = byteValue;
    this.firstTokens = firstTokens;
    this.secondTokens = secondTokens;
    this.thirdTokens = thirdTokens;
    this.fourthTokens = fourthTokens;
    this.intValues = intValues;
    this.fifthTokens = fifthTokens;
  }
}
