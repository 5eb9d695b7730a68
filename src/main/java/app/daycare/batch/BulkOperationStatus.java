package app.daycare.batch;

/**
 * Result status enum.
 */
public enum BulkOperationStatus {
  ALL_SUCCESS,
  /**
   * Some items of the bulk operation succeeded and some failed.
   */
  PARTIAL_SUCCESS,
  ALL_FAIL
}
