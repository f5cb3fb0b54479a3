// Stand-in for Ktor's HeadersBuilder (Ktor is not served), which the merged header copy of app/config/nav/DispatchLambda.kt fills through its appendAll (y).
package oa

class m_2 : h8.e_2()
