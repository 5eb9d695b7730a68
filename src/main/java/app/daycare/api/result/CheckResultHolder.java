/*
 * Immutable value holding one check response, a count and a message. The four-argument constructor
 * swaps chosen fields for defaults by bit mask, and the no-argument constructor defaults all
 * three.
 */
package app.daycare.api.result;

import anc.feature.daycare.repository.service.resp.RespProgramSingleCheck;

public final class CheckResultHolder {
  public final RespProgramSingleCheck result;
  public final int count;
  public final String message;

  public CheckResultHolder() {
    // Mask 7 sets bits 1, 2 and 4, so every field takes its default: null, 0, null.
    this(null, 0, null, 7);
  }

  public CheckResultHolder(RespProgramSingleCheck result, int count, String message) {
    this.result = result;
    this.count = count;
    this.message = message;
  }

  // Bits of defaults select default values: 1 = result, 2 = count, 4 = message.
  public CheckResultHolder(RespProgramSingleCheck result, int count, String message, int defaults) {
    // Example: defaults 2 keeps the given result and message but forces count to 0.
    this((defaults & 1) != 0 ? null : result, (defaults & 2) != 0 ? 0 : count, (defaults & 4) != 0 ? null : message);
  }
}
