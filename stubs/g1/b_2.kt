// Stand-in for DataStore's internal PreferenceDataStoreSingletonDelegate (androidx.datastore.preferences), which TodoActionLambda's merged kind 8 (the produceFile of Glance's "GlanceAppWidgetManager" store) only casts.
package g1

class b_2
