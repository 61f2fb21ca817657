package model

/** One contributor of a past PK, as the record list shows them. */
typealias PkRecordMemberBean = drarotia.PkRecordDevoteRankItemBean
