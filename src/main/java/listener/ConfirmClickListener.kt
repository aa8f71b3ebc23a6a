package listener

/**
 * Click listener of a message dialog's confirm/cancel button; the base activities only pass it on.
 */
interface ConfirmClickListener
