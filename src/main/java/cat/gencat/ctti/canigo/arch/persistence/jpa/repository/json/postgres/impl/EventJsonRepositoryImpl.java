/*
 * Ties the inherited country lookup to the EventJson entity by handing its class to the Querydsl
 * support base.
 */
package cat.gencat.ctti.canigo.arch.persistence.jpa.repository.json.postgres.impl;

import cat.gencat.ctti.canigo.arch.persistence.jpa.model.json.postgres.EventJson;
import cat.gencat.ctti.canigo.arch.persistence.jpa.repository.json.postgres.EventJsonRepository;
import cat.gencat.ctti.canigo.arch.persistence.jpa.repository.json.postgres.EventJsonRepositoryCustom;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;

public class EventJsonRepositoryImpl extends EventJsonBaseRepositoryImpl implements EventJsonRepositoryCustom {

    public EventJsonRepositoryImpl() {
        super(EventJson.class);
    }

    @Autowired
    @Lazy
    private EventJsonRepository eventRepository;
}
