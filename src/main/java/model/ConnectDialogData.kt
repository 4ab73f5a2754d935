package model

/** The headset and its earbuds' state, as the connect popup and sheets receive them. */
typealias ConnectDialogData<A, B> = Pair<A, B>
