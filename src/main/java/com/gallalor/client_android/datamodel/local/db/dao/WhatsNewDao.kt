/*
 * Writes the what's-new entity; replaceWhatsNew clears first and then inserts, so the clear never
 * removes the new entity.
 */
package com.gallalor.client_android.datamodel.local.db.dao

import com.gallalor.client_android.datamodel.local.db.entity.WhatsNewEntity

interface WhatsNewDao {

    fun insertWhatsNew(whatsNewEntity: WhatsNewEntity)

    fun clearWhatsNew()

    fun replaceWhatsNew(whatsNew: WhatsNewEntity) {
        clearWhatsNew()
        insertWhatsNew(whatsNew)
    }
}
