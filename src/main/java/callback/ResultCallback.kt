package callback

/**
 * The project's one-result callback (popups hand back the user's choice through it).
 * Contravariant, so a callback that takes a nullable value is accepted where a non-null one is declared.
 */
fun interface ResultCallback<in T> {
    fun onResult(entity: T)
}
