// Stand-in for the holder whose on/off state ViewModelAction's ids 9 to 11 switch (no live caller builds one): state.update sets the flag.
package app.media

class TodoHolder(@JvmField val state: Flag = Flag()) {
    class Flag {
        @Volatile
        var value: Boolean = false
            private set

        fun update(value: Boolean) {
            this.value = value
        }
    }
}
