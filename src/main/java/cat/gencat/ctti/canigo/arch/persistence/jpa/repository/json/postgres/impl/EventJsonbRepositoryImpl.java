/*
 * Ties the inherited country lookup to the EventJsonb entity by handing its class to the Querydsl
 * support base.
 */
package cat.gencat.ctti.canigo.arch.persistence.jpa.repository.json.postgres.impl;

import cat.gencat.ctti.canigo.arch.persistence.jpa.model.json.postgres.EventJsonb;
import cat.gencat.ctti.canigo.arch.persistence.jpa.repository.json.postgres.EventJsonbRepository;
import cat.gencat.ctti.canigo.arch.persistence.jpa.repository.json.postgres.EventJsonbRepositoryCustom;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;

public class EventJsonbRepositoryImpl extends EventJsonBaseRepositoryImpl implements EventJsonbRepositoryCustom {

    public EventJsonbRepositoryImpl() {
        // The base builds Querydsl queries for EventJsonb, but the inherited native country lookup
        // still maps its rows to EventJson.
        super(EventJsonb.class);
    }

    @Autowired
    @Lazy
    private EventJsonbRepository eventRepository;
}
